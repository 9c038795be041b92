// Stand-in for the Tencent TPNS/XG push SDK's XGPushManager. No push server can be reached here, so
// no message ever arrives. registerPush turns the service on and gives this device a token of its
// own (made once, kept by XGPushConfig); the result goes, as with the SDK, by broadcast to the app's
// XGPushBaseReceiver subclasses declared in its manifest (onRegisterResult, error code 0).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPushManager";

    public static void registerPush(Context context) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        XGPushConfig.prefs(context).edit().putString("token", token).putBoolean("enabled", true).apply();
        Intent result = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
        sendToReceivers(context, result);
    }

    public static void enableService(Context context, boolean enabled) {
        XGPushConfig.prefs(context).edit().putBoolean("enabled", enabled).apply();
    }

    private static void sendToReceivers(Context context, Intent intent) {
        String packageName = context.getPackageName();
        ActivityInfo[] receivers = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            receivers = info.receivers;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found: " + packageName);
        }
        if (receivers == null) {
            return;
        }
        for (ActivityInfo receiver : receivers) {
            try {
                Class<?> type = Class.forName(receiver.name, false, context.getClassLoader());
                if (XGPushBaseReceiver.class.isAssignableFrom(type)) {
                    context.sendBroadcast(new Intent(intent).setClassName(packageName, receiver.name));
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "receiver class not found: " + receiver.name);
            }
        }
    }
}
