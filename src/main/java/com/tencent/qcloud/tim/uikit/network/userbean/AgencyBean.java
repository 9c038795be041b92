package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 约见代理搜索结果
 */
public class AgencyBean {
    public int code;
    public String message;
}
