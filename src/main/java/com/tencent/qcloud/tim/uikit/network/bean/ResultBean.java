package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 通用结果：code、message 和任意 data（数字解析为 Double）
 */
public class ResultBean {
    public int code;
    public String message;
    public Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
