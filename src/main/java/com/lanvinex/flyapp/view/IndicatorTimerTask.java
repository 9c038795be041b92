/*
 * Sends message 1 to scrollHandler, whose callback advances the pager on the handler's thread
 * instead of the Timer thread.
 */
package com.lanvinex.flyapp.view;

import java.util.TimerTask;

class IndicatorTimerTask
extends TimerTask {
    final ViewPagerIndicator owner;

    IndicatorTimerTask(ViewPagerIndicator viewPagerIndicator) {
        this.owner = viewPagerIndicator;
    }

    public void run() {
        this.owner.scrollHandler.sendEmptyMessage(1);
    }
}
