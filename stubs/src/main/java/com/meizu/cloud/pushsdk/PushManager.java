// Stand-in for the Meizu push SDK's PushManager. No push server can be reached here, so no message
// ever arrives; registering gives this app a push id of its own, made once and kept in the app's
// preferences until unRegister, and the alias and tags subscribed are kept beside it.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "meizu_push";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void register(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("push_id", null) == null) {
            prefs.edit().putString("push_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void unRegister(Context context, String appId, String appKey) {
        prefs(context).edit().clear().apply();
    }

    /** The push id, or null before register. */
    public static String getPushId(Context context) {
        return prefs(context).getString("push_id", null);
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    /** tags: the tags joined with ",". */
    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        prefs(context).edit().putString("tags", tags).apply();
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        prefs(context).edit().remove("tags").apply();
    }
}
