package com.lanvinex.flyapp.event;

/***
 * 刷新简历信息的事件
 */
public class RefreshResumeInfoEvent {
}
