package com.lanvinex.flyapp.event;

/***
 * 刷新职业规划的事件
 */
public class RefreshCareerPlanEvent {
}
