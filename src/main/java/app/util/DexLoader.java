package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.lanvinex.flyapp.LoadResActivity;
import com.lanvinex.flyapp.MainApplication;

/**
 * Before Android 5.0, installing the secondary dex files takes long enough to freeze the first start, so it
 * runs in a separate ":loader" process behind {@link LoadResActivity} while the main process waits.
 */
public class DexLoader {
    private static final String PREFS = "dex_loader";
    private static final String KEY_VERSION = "installed_version";
    private static final long WAIT_LIMIT_MS = 60 * 1000;

    public static boolean isLoaderProcess(Context context) {
        String processName = MainApplication.getProcessName(context);
        return processName != null && processName.endsWith(":loader");
    }

    /**
     * True while the dex files of the installed version have not been installed.
     */
    public static boolean needsDexOpt(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        int installed = context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS).getInt(KEY_VERSION, -1);
        return installed != MainApplication.getVersionCode(context);
    }

    /**
     * Starts the loader screen and waits until it reports the dex files installed.
     */
    public static void waitForDexOpt(Context context) {
        Intent intent = new Intent(context, LoadResActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long start = SystemClock.uptimeMillis();
        while (needsDexOpt(context) && SystemClock.uptimeMillis() - start < WAIT_LIMIT_MS) {
            SystemClock.sleep(200);
        }
    }

    /**
     * Called in the loader process once the dex files are installed.
     */
    public static void load(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS).edit()
                .putInt(KEY_VERSION, MainApplication.getVersionCode(context)).commit();
    }
}
