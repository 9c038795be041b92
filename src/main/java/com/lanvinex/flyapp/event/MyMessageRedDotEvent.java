package com.lanvinex.flyapp.event;

/**
 * 个人中心－我的消息 －个人中心icon的小红点
 */
public class MyMessageRedDotEvent {
}
