/*
 * A timer task that, each time it runs, posts a message with what code 1 to the activity's
 * countdownHandler, which handles it on that handler's thread.
 */
package com.lanvinex.flyapp.activity.impl;

import java.util.TimerTask;

class ForgetPswCountdownTask extends TimerTask {

    ForgetPswCountdownTask(final ForgetPswActivity activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity activity;

    @Override
    public void run() {
        activity.countdownHandler
                .obtainMessage(1)
                .sendToTarget();
    }
}
