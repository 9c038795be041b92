package com.lanvinex.flyapp.launch;

import server.BackendServer;

/**
 * The app's backend stand-in for tests: one server on a free port of 127.0.0.1, started before the
 * application is (call {@link #start()} from a static initializer of the test class) and named in
 * flyapp.server, which every client layer of the app reads.
 */
public class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("flyapp.server", server.getUrl());
        }
        return server;
    }
}
