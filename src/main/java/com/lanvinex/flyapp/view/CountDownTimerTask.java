/*
 * Sends empty message 0 to the owner's handler, so tick runs on the handler's thread rather than
 * the Timer thread.
 */
package com.lanvinex.flyapp.view;

import java.util.TimerTask;

class CountDownTimerTask
extends TimerTask {
    final CountDownTimerView owner;

    CountDownTimerTask(CountDownTimerView countDownTimerView) {
        this.owner = countDownTimerView;
    }

    public void run() {
        this.owner.handler.sendEmptyMessage(0);
    }
}
