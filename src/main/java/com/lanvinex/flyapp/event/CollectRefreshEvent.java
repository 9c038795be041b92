package com.lanvinex.flyapp.event;

/***
 * 收藏列表需要重新加载的事件
 */
public class CollectRefreshEvent {
}
