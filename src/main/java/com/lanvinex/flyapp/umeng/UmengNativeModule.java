package com.lanvinex.flyapp.umeng;

/**
 * Umeng 统计相关的原生数据。channel 是安装包的渠道名，由 MainApplication 启动时从渠道信息写入，
 * 拉取 bundle 时随请求上报。
 */
public class UmengNativeModule {

    public static String channel;
}
