/*
 * Rejects repeated actions per integer id within a 2000 ms window, using one shared static map of
 * last call times.
 */
package app.tuikit.util;

import java.util.HashMap;

public class Throttle {

  public final static int INTERVAL_MS = 2000;
  public static HashMap<Integer, Long> lastCallTimes = new HashMap<Integer, Long>();

  public static void clearAll() {
    lastCallTimes.clear();
  }

  public static boolean isTooFrequent(int id) {
    long now = System.currentTimeMillis();
    boolean tooFrequent = (now - getLastTime(id)) < INTERVAL_MS;
    // The time is stored even when the call is rejected, so calls that keep coming under 2000 ms
    // apart stay rejected.
    lastCallTimes.put(id, now);
    return tooFrequent;
  }

  public static Long getLastTime(int id) {
    Long ret = lastCallTimes.get(id);
    if (ret == null) {
      ret = 0L;
    }
    return ret;
  }
}
