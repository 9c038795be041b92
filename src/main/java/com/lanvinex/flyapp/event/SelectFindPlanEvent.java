package com.lanvinex.flyapp.event;

/***
 * 选择查找职业规划时发出的事件
 */
public class SelectFindPlanEvent {
}
