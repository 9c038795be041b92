/*
 * Handler that, whatever message it receives, smoothly scrolls the career plan fragment's scroll
 * view back to its top-left origin.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Handler;
import android.os.Message;

class CareerPlanScrollHandler extends Handler {

    private CareerPlanFragment fragment;

    CareerPlanScrollHandler(CareerPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.scroll.smoothScrollTo(0, 0);
        super.handleMessage(msg);
    }

}
