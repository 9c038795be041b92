/*
 * A Runnable that initialises the DaoMasterManager singleton with the application context and then
 * sends an empty message with what 1 to the given handler.
 */
package com.lanvinex.flyapp.activity.impl;

import android.os.Handler;

import com.lanvinex.flyapp.sql.DaoMasterManager;

class LoadingDatabaseInitTask implements Runnable {

    LoadingDatabaseInitTask(final LoadingActivity activity,
                            final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    private final LoadingActivity activity;
    private final Handler handler;

    @Override
    public void run() {
        DaoMasterManager.getInstance()
                .init(activity.getApplicationContext());
        // The message is sent only after init returns, so the handler sees it once setup has
        // finished.
        handler.sendEmptyMessage(1);
    }
}
