// Stand-in for the Bugtags SDK's DebugLogger: joins its arguments into one line and writes it to
// logcat under the tag "Bugtags"; info, warnings and errors also go to the SDK's own log buffer
// (ConsoleLogBuffer), which reports carry as "btg_log".
package com.bugtags.library.obfuscated;

import android.util.Log;

public class DebugLogger {
    private static final String TAG = "Bugtags";

    static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object p : parts) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    public static void verbose(Object... parts) {
        Log.v(TAG, join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(Object... parts) {
        String line = join(parts);
        Log.i(TAG, line);
        ConsoleLogBuffer.log("I " + line);
    }

    public static void warn(Object... parts) {
        String line = join(parts);
        Log.w(TAG, line);
        ConsoleLogBuffer.log("W " + line);
    }

    public static void error(Object... parts) {
        String line = join(parts);
        Log.e(TAG, line);
        ConsoleLogBuffer.log("E " + line);
    }

    /** Logs under the given tag at debug level. */
    public static void log(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    /** Prints text (a stack trace, for instance) to logcat as it is. */
    public static void print(String text) {
        Log.e(TAG, text);
    }

    /** Traces the values a call works on, with the calling method and thread. */
    public static void check(Object... values) {
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        String where = st.length > 3 ? st[3].getClassName() + "." + st[3].getMethodName() : "?";
        StringBuilder sb = new StringBuilder(where).append(" [").append(Thread.currentThread().getName()).append("]");
        if (values != null) {
            for (Object v : values) {
                sb.append(' ').append(v);
            }
        }
        Log.v(TAG, sb.toString());
    }
}
