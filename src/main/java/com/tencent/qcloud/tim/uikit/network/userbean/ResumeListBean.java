package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 投递简历列表
 */
public class ResumeListBean {
    public int code;
    public String message;
}
