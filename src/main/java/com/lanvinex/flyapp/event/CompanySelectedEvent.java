package com.lanvinex.flyapp.event;

/***
 * 职业规划中已选好企业的事件
 */
public class CompanySelectedEvent {
}
