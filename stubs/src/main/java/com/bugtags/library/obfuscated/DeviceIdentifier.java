// Stand-in for the Bugtags SDK's DeviceIdentifier: a device id kept in the SDK preferences. It is the
// ANDROID_ID when the system gives one, else a random UUID, and stays the same once stored.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdentifier {
    private static final String KEY = "x-com.bugtags.library-uuid";

    public static String getUuid(Context context) {
        if (context == null) {
            return "";
        }
        String uuid = PreferenceStore.getPreferences(context).getString(KEY, "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        try {
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            uuid = null;
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        PreferenceStore.getEditor(context).putString(KEY, uuid).commit();
        return uuid;
    }
}
