package com.lanvinex.flyapp.event;

/***
 * 选择提交后刷新数据的事件
 */
public class DataRefreshEvent {
}
