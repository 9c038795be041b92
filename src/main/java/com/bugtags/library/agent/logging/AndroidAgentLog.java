/*
 * Writes agent messages to Android's Log under one fixed tag, filtered by a level from 1 (errors
 * only) to 5 (everything). Each method logs only when the level reaches its threshold: error 1,
 * warning 2, info 3, verbose 4, debug 5. The default of 5 logs all.
 */
package com.bugtags.library.agent.logging;

import android.util.Log;

public class AndroidAgentLog implements AgentLog {
	private int level = 5;

    private static final String TAG = "com.bugtags.lib.agent";

    public AndroidAgentLog() {
    }

    @Override
    public void debug(String message) {
        // Debug needs exactly 5, which setLevel's range check makes the same as at least 5.
        if (level == 5) {
            Log.d(TAG, message);
        }
    }

    @Override
    public void verbose(String message) {
        if (level >= 4) {
            Log.v(TAG, message);
        }
    }

    @Override
    public void info(String message) {
        if (level >= 3) {
            Log.i(TAG, message);
        }
    }

    @Override
    public void warning(String message) {
        if (level >= 2) {
            Log.w(TAG, message);
        }
    }

    @Override
    public void error(String message) {
        if (level >= 1) {
            Log.e(TAG, message);
        }
    }

    @Override
    public void error(String message, Throwable cause) {
        if (level >= 1) {
            Log.e(TAG, message, cause);
        }
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        // A value outside 1 to 5 throws, and the previous level stays in force.
        if ((level > 5) || (level < 1)) {
            throw new IllegalArgumentException("Log level is not between ERROR and DEBUG");
        } 
        this.level = level;
    }
}
