/*
 * Declares three setup hooks for implementers; nothing here enforces their call order.
 */
package com.lanvinex.flyapp.activity.base;

public interface InitInterface {
    public void initViews();

    public void initData();

    public void setListener();
}
