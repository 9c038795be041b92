package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 导师会话资料；is_show_comment 为 1 时可评价导师
 */
public class YSZFChatBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int is_show_comment;

        public int getIs_show_comment() {
            return is_show_comment;
        }
    }
}
