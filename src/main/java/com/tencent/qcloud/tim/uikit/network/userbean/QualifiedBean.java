package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 是否符合职位要求；is_freshman 为校招职位
 */
public class QualifiedBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean is_freshman;

        public boolean isIs_freshman() {
            return is_freshman;
        }
    }
}
