package com.lanvinex.flyapp.event;

/***
 * 职业规划已提交的事件
 */
public class PlanSubmittedEvent {
}
