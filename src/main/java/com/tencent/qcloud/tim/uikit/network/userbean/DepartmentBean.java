package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * 学校院系
 */
public class DepartmentBean {
    public int code;
    public String message;
}
