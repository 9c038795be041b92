package com.lanvinex.flyapp.event;

/***
 * 职业规划流程结束，关闭职业规划页面的事件
 */
public class CareerPlaningFinishEvent {
}
