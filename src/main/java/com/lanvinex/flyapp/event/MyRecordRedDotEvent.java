package com.lanvinex.flyapp.event;

/**
 * 个人中心－ 我的记录 －个人中心icon的小红点
 */
public class MyRecordRedDotEvent {
}
