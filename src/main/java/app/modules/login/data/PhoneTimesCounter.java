package app.modules.login.data;

import android.content.Context;

/**
 * Counts, per name, how often a login step has run; the counts are kept in preferences.
 */
public class PhoneTimesCounter {
    private static final String PREFS = "phone_times";
    private static final PhoneTimesCounter instance = new PhoneTimesCounter();

    public static PhoneTimesCounter getInstance() {
        return instance;
    }

    public int increment(Context context, String name) {
        int count = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(name, 0) + 1;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(name, count).apply();
        return count;
    }
}
