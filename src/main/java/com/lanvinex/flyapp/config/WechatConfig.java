/*
 * Holds the WeChat app id and app secret as public static constants.
 */
package com.lanvinex.flyapp.config;

public class WechatConfig
{

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    
}
