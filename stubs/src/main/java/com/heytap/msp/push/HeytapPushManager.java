// Stand-in for the HeyTap (OPPO) push SDK's HeytapPushManager. The push service is supported on
// OPPO, realme and OnePlus phones (by Build's brand). No push server can be reached here, so no
// message ever arrives; registering gives this app a register id of its own, made once and kept in
// the app's preferences, and reports it to the callback on the main thread, as unRegister reports
// its end.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Locale;
import java.util.UUID;

public class HeytapPushManager {

    private static final String TAG = "HeytapPushManager";
    private static final int SUCCESS = 0;

    private static Context appContext;
    private static boolean debug;
    private static ICallBackResultService callback;
    private static String registerId;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context, boolean debugMode) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        debug = debugMode;
    }

    public static boolean isSupportPush() {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        return brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService resultService) {
        if (appContext == null) {
            init(context, false);
        }
        callback = resultService;
        SharedPreferences prefs = appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String id = prefs.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", id).apply();
        }
        registerId = id;
        if (debug) {
            Log.d(TAG, "registered " + appKey + ": " + id);
        }
        final String result = id;
        if (resultService != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultService.onRegister(SUCCESS, result);
                }
            });
        }
    }

    public static void setRegisterID(String id) {
        registerId = id;
    }

    public static void unRegister() {
        registerId = null;
        if (appContext != null) {
            appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).edit().remove("register_id").apply();
        }
        final ICallBackResultService resultService = callback;
        if (resultService != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultService.onUnRegister(SUCCESS);
                }
            });
        }
    }
}
