/*
 * Holds the WeChat app identifier and secret as shared static string constants.
 */
package com.lanvinex.flyapp.constant;

/***
 * 类名描述--存储常量、供公共访问
 */
public class Constants {

    /**
     * 微信app相关参数
     */

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String APP_SECRET = "YOUR_APP_SECRET";

}
