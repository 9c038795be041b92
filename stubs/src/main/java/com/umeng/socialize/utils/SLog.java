// Stand-in for the Umeng share SDK 6.x's SLog: the SDK's error log, written to the Android log.
package com.umeng.socialize.utils;

public class SLog {

    private static final String TAG = "umengsocial";

    public static void E(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        android.util.Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String message, Throwable t) {
        android.util.Log.e(TAG, String.valueOf(message), t);
    }
}
