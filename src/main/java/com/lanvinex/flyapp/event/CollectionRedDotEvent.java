package com.lanvinex.flyapp.event;

/**
 * 个人中心－我的收藏 －个人中心icon的小红点
 */
public class CollectionRedDotEvent {
}
