/*
 * Process-wide handler for uncaught exceptions, reached through a lazily built singleton. Once
 * init stores the context and installs the handler as the default, each uncaught throwable is
 * logged with the thread's name and id, and then the app is exited through AppManager.
 */
package com.lanvinex.flyapp.app;

import android.content.Context;
import android.util.Log;

import com.lanvinex.flyapp.util.AppManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    private Context context;

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * without locking.
     */
    private static class SingletonHolder {
        static final CrashHandler INSTANCE = new CrashHandler();
    }

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uncaughtException(Thread thread, Throwable th) {
        Log.d(TAG, "uncaughtException--->thread" + thread + " name: " + thread.getName() + " id: " + thread.getId() + "exception--->" + th);
        // Only a thread named exactly "main" is logged as a main-thread crash; any other name is
        // logged as a worker-thread crash.
        if ("main".equals(thread.getName())) {
            Log.d(TAG, "在主线程的崩溃！");
        } else {
            Log.d(TAG, "在子线程中崩溃!");
        }
        AppManager.getInstance().exitApp();
    }
}
