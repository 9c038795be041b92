package com.lanvinex.flyapp.event;

/**
 * 个人中心－我订阅的公司职位 －个人中心icon的小红点
 */
public class SubscribedJobRedDotEvent {
}
