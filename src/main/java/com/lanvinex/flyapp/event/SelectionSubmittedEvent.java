package com.lanvinex.flyapp.event;

/***
 * 职业规划的选择已提交的事件
 */
public class SelectionSubmittedEvent {
}
