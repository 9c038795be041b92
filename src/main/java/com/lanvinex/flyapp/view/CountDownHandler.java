/*
 * Calls the owner's tick for every message, whatever its what value, on the thread whose Looper
 * this Handler was bound to.
 */
package com.lanvinex.flyapp.view;

import android.os.Handler;
import android.os.Message;

class CountDownHandler
extends Handler {
    final CountDownTimerView owner;

    CountDownHandler(CountDownTimerView countDownTimerView) {
        this.owner = countDownTimerView;
    }

    public void handleMessage(Message message) {
        this.owner.tick();
    }
}
