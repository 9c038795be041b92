package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 学派搜索结果
 */
public class LeaguesBean {
    public int code;
    public String message;
}
