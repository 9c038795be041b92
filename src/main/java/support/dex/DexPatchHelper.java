package support.dex;

import android.app.Application;
import android.support.multidex.MultiDex;

/**
 * Puts the APK's secondary dex files on the class path; before Android 5.0 the system loads only the first one.
 */
public class DexPatchHelper {
    public static void install(Application application) {
        MultiDex.install(application);
    }
}
