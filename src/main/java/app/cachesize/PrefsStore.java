package app.cachesize;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hot-update flags kept by name in their own preferences file.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "hot_update";

    private final SharedPreferences preferences;

    private PrefsStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefsStore from(Context context) {
        return new PrefsStore(context);
    }

    /**
     * The stored value, or null when the key was never put.
     */
    public Object get(String key) {
        return preferences.getAll().get(key);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
