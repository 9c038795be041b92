/*
 * Background task that is queued through the AndroidAnnotations BackgroundExecutor with a tag,
 * delay and serial key, and that calls the work list fragment's extras routine when it runs.
 */
package com.lanvinex.flyapp.fragment.impl;

import org.androidannotations.api.BackgroundExecutor;

class FindWorkListBackgroundTask extends BackgroundExecutor.Task {

    private FindWorkListFragment_ fragment;

    FindWorkListBackgroundTask(FindWorkListFragment_ fragment, String tag, int delay, String serial) {
        super(tag, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            // runs the fragment's original, non-overridden implementation
            FindWorkListFragment_.extras(fragment);
        } catch (Throwable e) {
            // Any throwable is passed to the default uncaught-exception handler for the current
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
