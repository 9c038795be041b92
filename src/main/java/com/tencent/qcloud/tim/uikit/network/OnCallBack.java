package com.tencent.qcloud.tim.uikit.network;

/**
 * 网络请求结果回调：code 为 HTTP 状态码，msg 为服务器返回的 message（没有时为请求错误信息），data 为解析后的数据
 */
public interface OnCallBack<T> {
    void onResult(int code, String msg, T data);
}
