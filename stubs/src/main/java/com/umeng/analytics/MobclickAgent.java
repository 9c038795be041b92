// Stand-in for the Umeng analytics SDK's MobclickAgent: page, session and event reports go to
// Umeng's collector, which is not part of this build, so the calls report nothing. The crash-catch
// switch is kept, since no crash reporter is installed here either way.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static boolean catchUncaughtExceptions = true;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }
}
