/*
 * Background task that is queued through the AndroidAnnotations BackgroundExecutor with a tag,
 * delay and serial key, and that calls the part-time list fragment's extras routine when it runs.
 */
package com.lanvinex.flyapp.fragment.impl;

import org.androidannotations.api.BackgroundExecutor;

class FindPartTimeListBackgroundTask extends BackgroundExecutor.Task {

    private FindPartTimeListFragment_ fragment;

    FindPartTimeListBackgroundTask(FindPartTimeListFragment_ fragment, String tag, int delay, String serial) {
        super(tag, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            // runs the fragment's original, non-overridden implementation
            FindPartTimeListFragment_.extras(fragment);
        } catch (Throwable e) {
            // Every throwable is sent to the default uncaught-exception handler along with the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
