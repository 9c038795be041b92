package com.lanvinex.flyapp.mipush;

import com.huawei.hms.api.HuaweiApiClient;

import app.push.PushClient;

/**
 * 综合推送：当前使用的厂商推送通道，以及华为通道连接 HMS 的客户端（MainActivity 在连接断开时用它重连）。
 */
public class MixPushMoudle {

    public static PushClient pushManager;

    public static HuaweiApiClient huaweiApiClient;
}
