package com.lanvinex.flyapp.event;

/***
 * 用户已退出登录的事件
 */
public class LogoutEvent {
}
