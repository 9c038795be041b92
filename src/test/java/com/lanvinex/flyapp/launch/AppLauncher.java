package com.lanvinex.flyapp.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.BackendServer;

/**
 * The start command: runs the app under Robolectric (the Android host) through {@link AppRun}.
 * Arguments (see README): none, "activity CLASS [JSON extras]" or "module JSNAME.method [JSON array of arguments]".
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
        // The app's backend stand-in on this machine; the app reads its address from flyapp.server.
        BackendServer server;
        try {
            server = new BackendServer(0).start();
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
        System.setProperty("flyapp.server", server.getUrl());
        System.out.println("BACKEND: " + server.getUrl());
        Result r = new JUnitCore().run(AppRun.class);
        server.stop();
        for (Failure f : r.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon looper thread behind.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
