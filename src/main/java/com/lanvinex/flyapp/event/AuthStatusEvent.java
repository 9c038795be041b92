package com.lanvinex.flyapp.event;

/***
 * 实名认证已提交，认证状态已改为审核中的事件
 */
public class AuthStatusEvent {
}
