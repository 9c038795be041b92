package com.lanvinex.flyapp.event;

/***
 * 退出App的事件
 */
public class ExitAppEvent {
}
