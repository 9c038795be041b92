package com.lanvinex.flyapp.event;

/***
 * 职位的收藏或投递状态已变化的事件
 */
public class JobStatusChangedEvent {
}
