package com.tencent.qcloud.tim.uikit.network.classbean;

/**
 * 专属老师配置
 */
public class ClassConfigBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The customer-service WeChat id offered when the organ's teacher is busy.
         */
        public String im_wechat;

        public String getIm_wechat() {
            return im_wechat;
        }
    }
}
