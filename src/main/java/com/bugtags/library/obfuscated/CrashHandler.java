/*
 * Installs itself as the process's default uncaught-exception handler. On a crash it fans the
 * crash out to the registered IssueReporter listeners, then hands it to whatever handler was
 * installed before, then kills the process. register and unregister share a single installed
 * instance, found through Thread's default-handler slot.
 */
package com.bugtags.library.obfuscated;

import java.util.WeakHashMap;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Weak keys let a listener drop out once nothing else references it; the Boolean values carry
     * no meaning.
     */
    WeakHashMap<IssueReporter, Boolean> listeners = new WeakHashMap<IssueReporter, Boolean>();

    public CrashHandler(Thread.UncaughtExceptionHandler handler) {
        previousHandler = handler;
    }

    /**
     * Reuses an installed CrashHandler so listeners accumulate on one instance; otherwise it wraps
     * the current default, which may be null, and installs the wrapper.
     */
    public static void register(IssueReporter listener) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler handler;
        if (current instanceof CrashHandler) {
            handler = (CrashHandler) current;
        } else {
            handler = new CrashHandler(current);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        handler.listeners.put(listener, true);
    }

    /**
     * Removing the last listener restores the wrapped handler; if another handler has replaced
     * this one as default, nothing changes.
     */
    public static void unregister(IssueReporter listener) {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (defaultHandler instanceof CrashHandler) {
            CrashHandler handler = (CrashHandler) defaultHandler;
            handler.listeners.remove(listener);
            if (handler.listeners.size() == 0) {
                Thread.setDefaultUncaughtExceptionHandler(handler.previousHandler);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable r) {
        for (IssueReporter listener : listeners.keySet()) {
            listener.reportCrash(thread, r);
        }

        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, r);
        } else {
            System.err.printf("Exception in thread \"%s\" \n", thread.getName());
            r.printStackTrace(System.err);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    public interface CrashCallback {

        void onCrash(ScreenshotHelper.ScreenshotCallback crashCallback);
    }
}
