package com.lanvinex.flyapp.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric (the Android host) through {@link AppRun}.
 * Arguments (see README): none, or "activity CLASS [JSON extras]".
 */
public class AppLauncher {
    public static void main(String[] args) {
        StringBuilder joined = new StringBuilder();
        for (String a : args) {
            if (a == null || a.isEmpty() || a.equals("${args}")) continue;
            if (joined.length() > 0) joined.append(' ');
            joined.append(a);
        }
        System.setProperty("flyapp.args", joined.toString());
        Result r = new JUnitCore().run(AppRun.class);
        for (Failure f : r.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon looper thread behind.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
