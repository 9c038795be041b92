// Stand-in for the vivo push SDK's PushClient. Push is supported on vivo and iQOO phones (by Build's
// brand). No push server can be reached here, so no message ever arrives; turning push on gives
// this app a reg id of its own, made once and kept in the app's preferences, and reports state 0
// (on a phone without vivo push, state 101: not supported) to the listener on the main thread.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.UUID;

public class PushClient {

    private static final int STATE_SUCCESS = 0;
    private static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /** Starts the push client; with no push server here there is nothing to connect to. */
    public void initialize() {
    }

    public boolean isSupport() {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        return brand.contains("vivo") || brand.contains("iqoo");
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state;
        if (isSupport()) {
            SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
            if (prefs.getString("reg_id", null) == null) {
                prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            state = STATE_SUCCESS;
        } else {
            state = STATE_NOT_SUPPORTED;
        }
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(state);
                }
            });
        }
    }

    /** The reg id, or null before push was turned on. */
    public String getRegId() {
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE).getString("reg_id", null);
    }
}
