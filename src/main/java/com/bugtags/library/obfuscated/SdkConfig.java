/*
 * Holds the SDK's process-wide configuration in static fields and turns it into request headers,
 * service intents and action names. initialize copies the options, resolves the host from the
 * provider, and loads the uuid, locale, access token and permission flag; it reads preferences
 * through the application, so setApplication must come first. A change to the token or language
 * rebuilds the HTTP config from buildHeaders and pushes it into CachedHttpManager, so later
 * requests carry the new values. The token and the permission flag are also written through
 * PreferenceStore, and initialize reads them back.
 */
package com.bugtags.library.obfuscated;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bugtags.library.BugtagsCallback;
import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.BugtagsService;

import java.util.HashMap;
import java.util.Locale;

/**
 * Bugtags SDK配置数据集合类
 */
public class SdkConfig {
    /**
     * hostTemplate keeps the {HOST} placeholder so that initialize can substitute the provider's
     * host. host holds the result and still contains the placeholder until initialize runs.
     */
    private static String hostTemplate = "{HOST}/api";
    private static String host = "{HOST}/api";
    private static HostConfig.HostProvider hostProvider;
    /**
     * Sent as the os-type header, as a decimal string.
     */
    private static int osType = 2;
    private static String sdkVersion = "1.2.6";
    private static String appKey = "";
    private static String uuid = "";
    private static String language = "";
    /**
     * Empty until initialize reads a stored token or saveAccessToken sets one; sent as the
     * access-token header.
     */
    private static String accessToken = "";
    private static boolean permissionRequested = false;
    /**
     * Read only by isNetworkEnabled.
     */
    private static boolean networkDisabled = false;
    private static boolean trackingUserSteps;
    private static boolean trackingConsoleLog;
    private static boolean trackingCrashLog;
    private static boolean trackingLocation;
    private static boolean crashWithScreenshot;
    /**
     * Assigned only in setInvokeEvent. BugtagsCore.applyData lets the server mode replace it only
     * while it equals 2.
     */
    private static int invokeEventType;
    private static boolean invokeFlag;
    private static boolean uploadOnlyViaWifi;
    private static BugtagsCallback beforeSendingCallback;
    private static BugtagsCallback afterSendingCallback;
    private static Application application;
    private static String packageName;

    public static void setTrackingCrashLog(boolean trackingCrashLog) {
        SdkConfig.trackingCrashLog = trackingCrashLog;
    }

    public static boolean isTrackingCrashLog() {
        return trackingCrashLog;
    }

    public static void setTrackingConsoleLog(boolean tracking) {
        trackingConsoleLog = tracking;
    }

    public static boolean isTrackingConsoleLog() {
        return trackingConsoleLog;
    }

    public static void setTrackingUserSteps(boolean tracking) {
        trackingUserSteps = tracking;
    }

    public static boolean isTrackingUserSteps() {
        return trackingUserSteps;
    }

    public static boolean isTrackingLocation() {
        return trackingLocation;
    }

    public static boolean isCrashWithScreenshot() {
        return crashWithScreenshot;
    }

    /**
     * The field is updated even when no application is set, so getInvokeEventType returns the new
     * type although the service never receives it. With an application set, start type 9 carries
     * the type and forceStart to the service.
     */
    public static void setInvokeEvent(int eventType, boolean forceStart) {
        invokeEventType = eventType;
        Context context;
        if ((context = getApplication()) != null) {
            Intent i = new Intent(context, BugtagsService.class);
            i.putExtra("start_type", 9);
            i.putExtra("invocation_event_type", eventType);
            i.putExtra("invocation_event_start_type", forceStart);
            context.startService(i);
        } else {
            DebugLogger.warn(String.format("BUGTAGS: Bugtags.%s invoke failed, please invoke Bugtags.start before it", "setInvokeEvent"));
        }
    }

    public static int getInvokeEventType() {
        return invokeEventType;
    }

    public static void setInvokeFlag(boolean invokeFlag) {
        SdkConfig.invokeFlag = invokeFlag;
    }

    public static boolean isInvokeFlag() {
        return invokeFlag;
    }

    public static void setUploadOnlyViaWifi(boolean uploadOnlyViaWifi) {
        SdkConfig.uploadOnlyViaWifi = uploadOnlyViaWifi;
    }

    public static boolean isUploadOnlyViaWifi() {
        return uploadOnlyViaWifi;
    }

    public static void setBeforeSendingCallback(BugtagsCallback callback) {
        beforeSendingCallback = callback;
    }

    public static BugtagsCallback getBeforeSendingCallback() {
        return beforeSendingCallback;
    }

    public static void setAfterSendingCallback(BugtagsCallback callback) {
        afterSendingCallback = callback;
    }

    public static BugtagsCallback getAfterSendingCallback() {
        return afterSendingCallback;
    }

    public static void setApplication(Application application) {
        SdkConfig.application = application;
    }

    /**
     * The uuid and preference lookups use the application field, so setApplication must be called
     * first; otherwise those lookups receive a null context.
     */
    public static void initialize(String appKey, String packageName, HostConfig.HostProvider hostProvider, BugtagsOptions options) {
        SdkConfig.trackingConsoleLog = options.isTrackingConsoleLog();
        SdkConfig.trackingCrashLog = options.isTrackingCrashLog();
        SdkConfig.trackingUserSteps = options.isTrackingUserSteps();
        SdkConfig.trackingLocation = options.isTrackingLocation();
        SdkConfig.crashWithScreenshot = options.isCrashWithScreenshot();
        // The invoke flag always starts false here, until setInvokeFlag changes it.
        SdkConfig.invokeFlag = false;
        SdkConfig.uploadOnlyViaWifi = options.isUploadDataOnlyViaWiFi();
        SdkConfig.hostProvider = hostProvider;
        // For example, a provider host of abc gives the host abc/api.
        SdkConfig.host = SdkConfig.hostTemplate.replace("{HOST}", SdkConfig.hostProvider.getHost());
        SdkConfig.appKey = appKey;
        SdkConfig.uuid = DeviceIdentifier.getUuid(SdkConfig.application);
        // The language starts as the default locale string, such as en_US. setLanguage changes it
        // only to a non-empty, different value.
        SdkConfig.language = Locale.getDefault().toString();
        SdkConfig.accessToken = PreferenceStore.getPreferences(SdkConfig.application).getString("x-com.bugtags.library-access_token", "");
        SdkConfig.permissionRequested = PreferenceStore.getPreferences(SdkConfig.application).getBoolean("x-com.bugtags.library-permission-req", false);
        SdkConfig.packageName = packageName;
        DebugLogger.verbose("Try load access_token from cache : ", !TextUtils.isEmpty(accessToken));
    }

    public static String getHost() {
        return host;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static int getOsType() {
        return osType;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Updates the in-memory field, the stored preference and the HTTP headers. CachedHttpManager
     * must already be initialised, which BugtagsCore.initServices does before loadCachedData
     * applies a cached login.
     */
    public static void saveAccessToken(String accessToken) {
        SdkConfig.accessToken = accessToken;
        PreferenceStore.getEditor(application)
                .putString("x-com.bugtags.library-access_token", accessToken)
                .commit();
        DebugLogger.debug("Save access_token");
        HttpConfig httpConfig = new HttpConfig.Builder()
                .setBaseUrl(SdkConfig.getHost())
                .setHeaders(SdkConfig.buildHeaders())
                .build();
        CachedHttpManager.getInstance().setConfig(httpConfig);
    }

    public static void refreshUuid() {
        // Only the field changes. A config already built keeps its old header map until a token or
        // language change rebuilds it.
        SdkConfig.uuid = DeviceIdentifier.getUuid(application);
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setLanguage(String language) {
        // Empty or unchanged values return early, so the config is rebuilt only on a real change.
        if (TextUtils.isEmpty(language) || language.equals(SdkConfig.language)) {
            return;
        }
        SdkConfig.language = language;
        HttpConfig httpConfig = new HttpConfig.Builder()
                .setBaseUrl(SdkConfig.getHost())
                .setHeaders(SdkConfig.buildHeaders())
                .build();
        CachedHttpManager.getInstance().setConfig(httpConfig);
    }

    /**
     * Builds a new map from the current field values on each call, so a config holding an older
     * map does not see later changes.
     */
    public static HashMap buildHeaders() {
        HashMap headers = new HashMap();
        headers.put("uuid", SdkConfig.getUuid());
        headers.put("access-token", SdkConfig.getAccessToken());
        headers.put("sdk-version", SdkConfig.getSdkVersion());
        headers.put("os-type", String.valueOf(SdkConfig.getOsType()));
        headers.put("lang", SdkConfig.language);
        headers.put("app-key", SdkConfig.getAppKey());
        return headers;
    }

    // ---------------------------- Action names prefixed with the package name ----------------------------
    public static String getCancelAction() {
        // For example, the package com.example.app gives
        // com.example.app.com.bugtags.library.fab.cancel. The other action getters follow the same
        // pattern.
        return String.format("%s.%s", packageName, "com.bugtags.library.fab.cancel");
    }

    public static String getConfirmAction() {
        return String.format("%s.%s", packageName, "com.bugtags.library.fab.confirm");
    }

    public static String getPortalAction() {
        return String.format("%s.%s", packageName, "com.bugtags.library.fab.portal");
    }

    public static String getReportAction() {
        return String.format("%s.%s", packageName, "com.bugtags.library.fab.report");
    }

    public static String getRestartLogAction() {
        return String.format("%s.%s", packageName, "com.bugtags.library.fab.restart.log");
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isPermissionRequested() {
        return permissionRequested;
    }

    /**
     * Written with commit right away, so initialize reads back the same value on the next start.
     */
    public static void setPermissionRequested(boolean permissionRequested) {
        SdkConfig.permissionRequested = permissionRequested;
        PreferenceStore.getEditor(getApplication())
                .putBoolean("x-com.bugtags.library-permission-req", permissionRequested)
                .commit();
    }

    public static void setNetworkDisabled(boolean networkDisabled) {
        SdkConfig.networkDisabled = networkDisabled;
    }

    /**
     * Logs a warning on every call while the network is disabled, then returns the inverse of the
     * flag.
     */
    public static boolean isNetworkEnabled() {
        if (networkDisabled) {
            DebugLogger.warn("Bugtags SDK network is diabled, may be you are using debug sdk!");
        }
        return !networkDisabled;
    }
}
