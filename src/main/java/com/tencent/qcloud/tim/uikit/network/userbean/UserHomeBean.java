package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 用户简历首页
 */
public class UserHomeBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String resumeid;

        public String getResumeid() {
            return resumeid;
        }
    }
}
