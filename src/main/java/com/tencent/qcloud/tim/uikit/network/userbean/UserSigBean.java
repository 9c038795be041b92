package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 用户签名
 */
public class UserSigBean {
    public int code;
    public String message;
}
