package com.lanvinex.flyapp.event;

/***
 * 职业规划中已保存所选职位的事件
 */
public class JobSelectionSavedEvent {
}
