package com.tencent.qcloud.tim.uikit.network;

/**
 * 各类账号的登录凭证，由 ChatFactory.setNet 和登录接口写入，HttpRequest 发请求时带上
 */
public class RequestData {
    public static String userid = "";
    public static String token = "";
    public static String hr_userid = "";
    public static String hr_token = "";
    public static String class_token = "";

    public static void setTokenId(String userid, String token) {
        RequestData.userid = userid;
        RequestData.token = token;
    }

    public static void setHr_TokenId(String userid, String token) {
        RequestData.hr_userid = userid;
        RequestData.hr_token = token;
    }

    public static void setClass_TokenId(String token) {
        RequestData.class_token = token;
    }
}
