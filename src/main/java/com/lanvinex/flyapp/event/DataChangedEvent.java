package com.lanvinex.flyapp.event;

/***
 * 职业规划数据已变化的事件
 */
public class DataChangedEvent {
}
