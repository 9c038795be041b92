package lib.core.common.log;

import android.util.Log;

/**
 * Debug log under a tag.
 */
public class TagLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
