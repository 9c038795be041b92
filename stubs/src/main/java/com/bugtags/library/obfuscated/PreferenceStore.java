// Stand-in for the Bugtags SDK's PreferenceStore: the SDK's private SharedPreferences file.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.bugtags.library", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
