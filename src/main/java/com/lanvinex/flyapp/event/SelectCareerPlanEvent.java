package com.lanvinex.flyapp.event;

/***
 * 选择职业规划时发出的事件
 */
public class SelectCareerPlanEvent {
}
