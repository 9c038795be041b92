package com.tencent.qcloud.tim.uikit.network.bean;

import java.util.List;

/**
 * 常用语列表
 */
public class CommonSentenceBean {
    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String explain;
        public int status;
        public String type;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
