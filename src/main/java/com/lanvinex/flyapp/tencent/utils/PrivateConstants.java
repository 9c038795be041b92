package com.lanvinex.flyapp.tencent.utils;

/**
 * 各厂商离线推送的应用参数（AppId/AppKey 以及在 IM 控制台登记的证书 ID）。
 * 发布包在这里填入正式参数；空值时各推送通道注册不会成功。
 */
public class PrivateConstants {
    public static final String XM_PUSH_APPID = "";
    public static final String XM_PUSH_APPKEY = "";
    public static final long XM_PUSH_BUZID = 0;

    public static final String HW_PUSH_APPID = "";
    public static final long HW_PUSH_BUZID = 0;

    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    public static final long VIVO_PUSH_BUZID = 0;

    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    public static final long OPPO_PUSH_BUZID = 0;
}
