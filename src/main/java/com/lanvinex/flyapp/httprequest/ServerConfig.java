/*
 * Builds the base URLs for API calls, sharing and web pages from one static server selection. Each
 * getter maps currentServer to a resource bundle key read through AppConfig, unless the JVM
 * property flyapp.server is set, in which case that value wins for every environment.
 */
package com.lanvinex.flyapp.httprequest;

import app.util.AppConfig;

public class ServerConfig {
    /**
     * 服务器地址
     */
    public enum Server {
        official,//正式服
        test,//测试服
        local,//本地测试服
        pre//预发布服务器
    }

    /**
     * Mutable global read on every call, so a change applies to all URLs built afterwards.
     */
    public static Server currentServer =Server.official;

    /**
     * 是否测试服
     */
    public static boolean isTestServer(){
        return currentServer ==Server.test;
    }

    /**
     * 获取接口服务器根地址
     */
    public static String getServerDomain() {
        String mServerDomain = null;
        switch (currentServer) {
            case official:
                mServerDomain = "server_domain";
                break;

            case pre:
                mServerDomain = "pre_server_domain";
                break;

            case test:
                mServerDomain = "test_server_domain";
                break;

            case local:
                mServerDomain = "local_server_domain";
                break;

            default:
                break;
        }

           return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/" : AppConfig.getInstance().getBundleString(mServerDomain);
    }

    /**
     * 获取接口方法地址
     */
    public static String getServerMethodUrl(){
        // Plain concatenation: no separator is inserted between the domain and the method path.
        return getServerDomain() + AppConfig.getInstance().getBundleString("server_method");
    }

    /**
     * 获取分享地址
     */
    public static String getShareUrl(){
       return getServerDomain()+"index.php/Share/";
    }


    /**
     * 获取跳转网页服务器地址
     */
    public static String getWebPageUrl() {
        String mWebPageDomain = null;

        switch (currentServer) {
            case official:
                mWebPageDomain = "server_web_page";
                break;

            case pre:
                mWebPageDomain = "pre_server_web_page";
                break;

            case test:
                mWebPageDomain = "test_server_web_page";
                break;

            case local:
                mWebPageDomain = "local_server_web_page";
                break;

            default:
                break;
        }
        return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/web/" : AppConfig.getInstance().getBundleString(mWebPageDomain);
    }
}
