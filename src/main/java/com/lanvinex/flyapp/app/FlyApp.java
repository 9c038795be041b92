/*
 * Application subclass that sets up process-wide services in onCreate and offers static helpers
 * for cached device values, user data from preferences and package info. Screen size and school id
 * live in static fields, and the screen-size setters also write to preferences, which the getSaved
 * methods read back. onCreate must register the context with AppContextHolder before the debug and
 * alpha checks, since both read bundle flags through it.
 */
package com.lanvinex.flyapp.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.StoragePathUtil;

public class FlyApp extends Application {
    private static boolean initialized = false;
    /**
     * In-memory school id set through setSchoolId, separate from the stored value read by
     * getSavedSchoolId.
     */
    private static int schoolId;
    private static int sdkVersion;
    private static int screenHeight;
    private static int screenWidth;
    private long startTime = 0;
    private long stopTime = 0;

    /**
     * Reads the "debug" bundle flag through AppContextHolder, so it depends on the context set in
     * onCreate.
     */
    private static boolean isDebugMode() {
        return AppContextHolder.getInstance().isBundleTrue("debug");
    }

    public static boolean isAlphaBuild() {
        return AppContextHolder.getInstance().isBundleTrue("Alpha");
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Updates the static field behind getScreenWidth and persists the value so that
     * getSavedScreenWidth can return it in a later process.
     */
    public void setScreenWidth(int i) {
        screenWidth = i;
        UserPreferenceUtil.putInt(this, R.string.screen_width, i);
    }

    public int getSavedScreenWidth() {
        return UserPreferenceUtil.getInt(this, R.string.screen_width);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getnScreenWidth() {
        return screenWidth;
    }

    public static int getnScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int i) {
        screenHeight = i;
        UserPreferenceUtil.putInt(this, R.string.screen_height, i);
    }

    public int getSavedScreenHeight() {
        return UserPreferenceUtil.getInt(this, R.string.screen_height);
    }

    /**
     * Resolves the label of the named package; if the package is not found, the name passed in is
     * returned unchanged.
     */
    public String getAppLabel(String str) {
        try {
            PackageManager packageManager = getPackageManager();
            str = packageManager.getApplicationInfo(str, 0).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The user id is stored as a string with "0" as the fallback, so a missing entry counts as
     * logged out; non-numeric text makes Integer.valueOf throw NumberFormatException.
     */
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.FlyApp), MODE_PRIVATE);
        return Integer.valueOf(sharedPreferences.getString(getString(R.string.FlyApp_nUserID), "0")).intValue() != 0;
    }

    public static boolean hasIntegrity(Context context) {
        return UserPreferenceUtil.getInt(context, R.string.FlyApp_nIntegrity) == 1;
    }

    /**
     * A null or empty stored id becomes "0", so the result is 0 when no user is saved.
     */
    public static int getUserId(Context context) {
        String userIdString = UserPreferenceUtil.getString(context, R.string.FlyApp_nUserID);
        if (TextUtils.isEmpty(userIdString)) {
            userIdString = "0";
        }
        return Integer.valueOf(userIdString).intValue();
    }

    public void onCreate() {
        ImageLoader.initFresco(getApplicationContext());
        sdkVersion = Build.VERSION.SDK_INT;
        // Must come before isDebugMode and isAlphaBuild below, which read bundle flags through
        // this holder.
        AppContextHolder.getInstance().setContext(this);
        DateUtil.initStrings();
        // Uncaught exceptions are caught by the analytics SDK only when the debug flag is off.
        MobclickAgent.setCatchUncaughtExceptions(!isDebugMode());
        StoragePathUtil.clearOldCache(this);
        resetConfiguration();
        Log.LOG = true;
        SDKInitializer.initialize(getApplicationContext());
        // Bug reporting starts only for alpha builds, with location, crash-log, console-log and
        // user-step tracking all turned off.
        if (isAlphaBuild()) {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2, new BugtagsOptions.Builder().trackingLocation(false).trackingCrashLog(false).trackingConsoleLog(false).trackingUserSteps(false).crashWithScreenshot(false).build());
        }
        super.onCreate();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static int getSavedSchoolId(Context context) {
        return UserPreferenceUtil.getInt(context, R.string.FlyApp_SchoolId);
    }

    /**
     * The stored flag records the opposite of the setting, so its negation is returned.
     */
    public static boolean isNotifyEnabled(Context context) {
        return !UserPreferenceUtil.getBoolean(context, R.string.notify_is_not_notice);
    }

    /**
     * Returns 0 if the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Returns null if the package cannot be found.
     */
    public static String getVersionName(Context context) {
        String str = null;
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    public void onTerminate() {
        super.onTerminate();
        DaoMasterManager.getInstance().closeSession();
    }

    public static String getProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        // Scans the running processes for the one whose pid matches this process and returns null
        // if none does.
        for (ActivityManager.RunningAppProcessInfo next : ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses()) {
            if (next.pid == myPid) {
                return next.processName;
            }
        }
        return null;
    }

    /**
     * Applies a freshly defaulted Configuration, such as a font scale of 1, to the app resources
     * while keeping the current display metrics.
     */
    private void resetConfiguration() {
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static int getSchoolId() {
        return schoolId;
    }

    public static void setSchoolId(int i) {
        schoolId = i;
    }
}
