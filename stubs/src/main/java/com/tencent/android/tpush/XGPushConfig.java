// Stand-in for the Tencent TPNS/XG push SDK's XGPushConfig: the SDK's settings and the token this
// device got from registerPush (null before), kept in the app's preferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {

    static final String PREFS = "xg_push";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("debug", debug).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }
}
