/*
 * Wraps android.util.Log so that every call is dropped unless the "debug" entry in the flyapp
 * resource bundle is exactly "true". The flag is checked on every call. Each method returns 0 when
 * logging is off; otherwise it returns the value Log returns.
 */
package com.lanvinex.flyapp.util;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message.
     *
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static int verbose(String tag, String msg) {
        // Returns 0 when disabled; otherwise returns the byte count reported by Log.
        return !isDebugEnabled() ? 0 : Log.v(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message and log the exception.
     *
     * @param tag the log tag.
     * @param msg the log message.
     * @param throwable an exception to log.
     */
    public static int verboseWithError(String tag, String msg, Throwable throwable) {
        // The throwable's stack trace is logged only when the flag is on.
        return !isDebugEnabled() ? 0 : Log.v(tag, msg, throwable);
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message.
     *
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static int debug(String tag, String msg) {
        return !isDebugEnabled() ? 0 : Log.d(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message and log the exception.
     *
     * @param tag the log tag.
     * @param msg the log message.
     * @param throwable an exception to log.
     */
    public static int debugWithError(String tag, String msg, Throwable throwable) {
        // Same gate as debug; the throwable is appended to the message.
        return !isDebugEnabled() ? 0 : Log.d(tag, msg, throwable);
    }

    /**
     * Send an {@link android.util.Log#INFO} log message.
     *
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static int info(String tag, String msg) {
        return !isDebugEnabled() ? 0 : Log.i(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#INFO} log message and log the exception.
     *
     * @param tag the log tag.
     * @param msg the log message.
     * @param throwable an exception to log.
     */
    public static int infoWithError(String tag, String msg, Throwable throwable) {
        // Same gate; the throwable is logged at INFO level.
        return !isDebugEnabled() ? 0 : Log.i(tag, msg, throwable);
    }

    /**
     * Send a {@link android.util.Log#WARN} log message.
     *
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static int warn(String tag, String msg) {
        return !isDebugEnabled() ? 0 : Log.w(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#WARN} log message and log the exception.
     *
     * @param tag the log tag.
     * @param msg the log message.
     * @param throwable an exception to log.
     */
    public static int warnWithError(String tag, String msg, Throwable throwable) {
        // Same gate; the throwable is logged at WARN level.
        return !isDebugEnabled() ? 0 : Log.w(tag, msg, throwable);
    }

    /**
     * Send a {@link android.util.Log#WARN} log of the exception.
     *
     * @param tag the log tag.
     * @param throwable an exception to log.
     */
    public static int warnError(String tag, Throwable throwable) {
        // Logs only the throwable, with no message text.
        return !isDebugEnabled() ? 0 : Log.w(tag, throwable);
    }

    /**
     * Send an {@link android.util.Log#ERROR} log message.
     *
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static int error(String tag, String msg) {
        return !isDebugEnabled() ? 0 : Log.e(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#ERROR} log message and log the exception.
     *
     * @param tag the log tag.
     * @param msg the log message.
     * @param throwable an exception to log.
     */
    public static int errorWithThrowable(String tag, String msg, Throwable throwable) {
        // The message and the throwable are both dropped when the flag is off.
        return !isDebugEnabled() ? 0 : Log.e(tag, msg, throwable);
    }

    /**
     * The bundle is looked up on every call. A missing "debug" key makes getString throw
     * MissingResourceException instead of returning false, and any value other than the exact
     * lowercase "true" turns logging off.
     */
    private static boolean isDebugEnabled() {
        AppContextHolder holder = AppContextHolder.getInstance();
        if (holder.isBundleTrue("debug")) {
            return true;
        }
        return false;
    }
}
