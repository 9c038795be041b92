package com.lanvinex.flyapp.event;

/***
 * 简历投递成功的事件
 */
public class JobSendSuccessEvent {
}
