/*
 * Process-wide text log that timestamps each entry. Static log, clear and getContents all act on
 * one lazily created instance.
 */
package com.bugtags.library.obfuscated;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConsoleLogBuffer {
    private static ConsoleLogBuffer instance;
    private StringBuilder buffer;
    private final SimpleDateFormat dateFormat;

    private ConsoleLogBuffer() {
        buffer = new StringBuilder();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                Locale.getDefault());
    }

    private static synchronized ConsoleLogBuffer getInstance() {
        if (null == instance) {
            instance = new ConsoleLogBuffer();
        }

        return instance;
    }

    public static void log(String content) {
        getInstance().append(content);
    }

    public static void clear() {
        // Swaps in a new builder rather than emptying the old one.
        getInstance().buffer = new StringBuilder();
    }

    public static String getContents() {
        return getInstance().buffer.toString();
    }

    /**
     * Appends one line per call as "<timestamp>: <content>". It is synchronized so that concurrent
     * log calls cannot interleave their pieces or use the shared SimpleDateFormat at the same
     * time.
     */
    private synchronized void append(String content) {
        buffer.append(dateFormat.format(new Date()));
        buffer.append(": ");
        buffer.append(content);
        buffer.append("\n");
    }
}
