package com.tencent.qcloud.tim.uikit.helper.msgbean;

/**
 * 导师聊天中“猜您想问”的一个问题
 */
public class YSZFQuestionInfo {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
