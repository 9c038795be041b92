package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 添加常用语的请求体
 */
public class CommonSentenceBody {
    public String explain;
    public int status;
    public String type;

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
