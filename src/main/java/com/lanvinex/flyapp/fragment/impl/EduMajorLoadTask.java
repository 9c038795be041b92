package com.lanvinex.flyapp.fragment.impl;

import org.androidannotations.api.BackgroundExecutor;

/**
 * A BackgroundExecutor task that calls superGetMajorTask with the request code. The id, delay and serial
 * go to the executor unchanged.
 */
class EduMajorLoadTask extends BackgroundExecutor.Task {

    final SelectEduMajorFragment_ fragment;
    final int requestCode;

    EduMajorLoadTask(SelectEduMajorFragment_ fragment, String id, int delay, String serial, int requestCode) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        // Any throwable from the call is handed to the process-wide default uncaught exception
        // handler.
        try {
            SelectEduMajorFragment_.superGetMajorTask(fragment, requestCode);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
