/*
 * Background task that calls refreshDataInBackground on the generated list fragment. The id, delay
 * and serial values pass straight to BackgroundExecutor.Task.
 */
package com.lanvinex.flyapp.fragment.impl;

import org.androidannotations.api.BackgroundExecutor;

class RefreshTask extends BackgroundExecutor.Task {
    final RecommendJobListFragment_ fragment;

    RefreshTask(RecommendJobListFragment_ fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Errors from the background load go to the default uncaught-exception handler
        try {
            this.fragment.refreshDataInBackground();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
