package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 是否有商家或管理员置顶的简历；is_exist 为 1 表示有
 */
public class UserResumeTopBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int is_exist;

        public int getIs_exist() {
            return is_exist;
        }
    }
}
