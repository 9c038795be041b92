// Stand-in for the Umeng social SDK 4.x's Log: the switch for the SDK's own log output, which
// UMSocialService and UMShareAPI follow.
package com.umeng.socialize.utils;

public class Log {

    public static boolean LOG = true;

    public static void d(String tag, String message) {
        if (LOG) {
            android.util.Log.d(tag, message);
        }
    }
}
