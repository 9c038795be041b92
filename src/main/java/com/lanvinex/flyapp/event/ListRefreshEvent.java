package com.lanvinex.flyapp.event;

/***
 * 选择提交后刷新列表的事件
 */
public class ListRefreshEvent {
}
