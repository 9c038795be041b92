package com.lanvinex.flyapp.event;

/**
 * 我的订单－个人中心icon小太阳
 */
public class MyOrderSunEvent {
}
