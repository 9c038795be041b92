// Stand-in for the Umeng share SDK 6.x's ContextUtil: the application context the SDK was started
// with (by UMShareAPI.get or a UMSocialService call).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }
}
