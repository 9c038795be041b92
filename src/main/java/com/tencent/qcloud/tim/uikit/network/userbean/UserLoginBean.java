package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 登录结果：用户 id 和 token
 */
public class UserLoginBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String userid;
        public String token;

        public String getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }
    }
}
