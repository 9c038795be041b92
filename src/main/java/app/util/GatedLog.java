/*
 * Forwards log calls to android.util.Log at the debug, info, warn, error and verbose levels,
 * checking isEnabled() before every write. When the check fails the wrapper skips Log entirely and
 * returns 0; otherwise it returns whatever the matching Log method returns. Because isEnabled()
 * returns a constant false, every method here currently returns 0. Arguments such as concatenated
 * messages are still evaluated by Java before the call.
 */
package app.util;

import android.util.Log;

/**
 * Wrapper around {@link android.util.Log} that only writes when {@link #isEnabled()} returns true.
 */
public class GatedLog {

  /**
   * The ternary keeps Log.d from ever being reached while disabled, so a null tag or message
   * reaches nothing.
   */
  public static int debug(String tag, String message) {
    return isEnabled() ? Log.d(tag, message) : 0;
  }

  public static int debug(String tag, String message, Throwable tr) {
    return isEnabled() ? Log.d(tag, message, tr) : 0;
  }

  public static int info(String tag, String message) {
    return isEnabled() ? Log.i(tag, message) : 0;
  }

  public static int info(String tag, String message, Throwable tr) {
    return isEnabled() ? Log.i(tag, message, tr) : 0;
  }

  public static int warn(String tag, String message) {
    return isEnabled() ? Log.w(tag, message) : 0;
  }

  public static int warn(String tag, String message, Throwable tr) {
    return isEnabled() ? Log.w(tag, message, tr) : 0;
  }

  /**
   * Overload with no message text; only the throwable is passed to Log.w.
   */
  public static int warn(String tag, Throwable tr) {
    return isEnabled() ? Log.w(tag, tr) : 0;
  }

  public static int error(String tag, String message) {
    return isEnabled() ? Log.e(tag, message) : 0;
  }

  public static int error(String tag, String message, Throwable tr) {
    return isEnabled() ? Log.e(tag, message, tr) : 0;
  }

  public static int verbose(String tag, String message) {
    return isEnabled() ? Log.v(tag, message) : 0;
  }

  public static int verbose(String tag, String message, Throwable tr) {
    return isEnabled() ? Log.v(tag, message, tr) : 0;
  }

  // Logging is switched off.
  public static boolean isEnabled() {
    // Flipping this one constant enables every level at once; there is no per-tag or per-level
    // filtering.
    return false;
  }
}
