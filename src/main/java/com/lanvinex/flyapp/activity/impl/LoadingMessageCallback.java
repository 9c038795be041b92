/*
 * Starts the activity's splash animation for any message, whatever its what code. It returns
 * false, so the handler's own handleMessage still runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.os.Handler;
import android.os.Message;

class LoadingMessageCallback implements Handler.Callback {

    LoadingMessageCallback(final LoadingActivity activity) {
        this.activity = activity;
    }

    private final LoadingActivity activity;

    @Override
    public boolean handleMessage(Message msg) {
        activity.startSplashAnimation();
        return false;
    }
}
