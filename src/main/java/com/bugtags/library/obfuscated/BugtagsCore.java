/*
 * Starts the SDK and keeps its member and settings data current. start runs five steps in a fixed
 * order. First the storage and screen modules and the session cache are set up. Then screen
 * capture, crash handling, the HTTP client, the background service and the report pipeline
 * listeners are wired. Next, cached init and login data are applied, a fresh init request is sent,
 * and pending reports are resent when the network allows; last, the invoke event and user avatar
 * are passed to the service. Server and cached data reach SessionManager and SdkConfig through
 * applyData or applyInitResponse.
 */
package com.bugtags.library.obfuscated;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.bugtags.library.BugtagsService;

public class BugtagsCore {
    /**
     * Created lazily by getInstance; because the getter is synchronized, two threads cannot each
     * create an instance.
     */
    private static BugtagsCore instance;

    public static synchronized BugtagsCore getInstance() {
        if (instance == null) {
            instance = new BugtagsCore();
        }
        return instance;
    }

    /**
     * The order matters. initServices uses the paths StoragePaths set up in setupModules.
     * loadCachedData may call saveAccessToken, which needs the CachedHttpManager that initServices
     * created. loadUserAvatar reads the project and user that the earlier steps put in
     * SessionManager.
     */
    public void start(DeviceInfo deviceInfo) {
        setupModules(deviceInfo);
        initServices();
        loadCachedData();
        sendPendingReports();
        loadUserAvatar();
    }

    private void setupModules(DeviceInfo deviceInfo) {
        // Both read the application from SdkConfig, so SdkConfig.setApplication must have been
        // called before start.
        StoragePaths.init(SdkConfig.getApplication());
        ScreenMetrics.init(SdkConfig.getApplication());
        SessionManager.getInstance().setDeviceInfo(deviceInfo);
        SessionManager.getInstance().loadCache();
    }

    private void initServices() {
        // The screen size comes from ScreenMetrics, not from the point passed in. A view whose tag
        // equals the floating-button tag is reported as excluded from capture.
        ScreenCapture.setDelegate(new ScreenCapture.Delegate() {
            @Override
            public Point getScreenSize(Point point) {
                return new Point(ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight());
            }

            @Override
            public boolean isExcludedView(View v) {
                return v != null && "X-COM-BUGTAGS-FAB-VIEW-TAG".equals(v.getTag());
            }
        });

        IssueStorage.setDir(StoragePaths.getIssueDir());

        // The crash handler is registered only when crash tracking was set, by initialize or
        // setTrackingCrashLog, before start.
        if (SdkConfig.isTrackingCrashLog()) {
            CrashHandler.register(IssueReporter.getInstance());
        }

        // Headers are built from the uuid, token and language current at this moment.
        // saveAccessToken and setLanguage rebuild this config when those values change.
        HttpConfig conf = new HttpConfig.Builder()
                .setBaseUrl(SdkConfig.getHost())
                .setHeaders(SdkConfig.buildHeaders())
                .build();
        CachedHttpManager.init(SdkConfig.getApplication(), conf);

        // If the service fails to start, the exception is printed and swallowed so the remaining
        // setup still runs.
        try {
            Intent i = new Intent(SdkConfig.getApplication(), BugtagsService.class);
            SdkConfig.getApplication().startService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The user's before- and after-sending callbacks are read from SdkConfig at each call, so
        // callbacks set after start are still used. Exceptions they throw are printed and not
        // passed back into the report pipeline.
        IssueReporter.getInstance().setPreHandler(new IssueReporter.PreBuildHandler() {
            @Override
            public void onBeforeBuild() {
                DebugLogger.debug("Initializer:" + Thread.currentThread().toString());
                if (SdkConfig.getBeforeSendingCallback() != null) {
                    try {
                        SdkConfig.getBeforeSendingCallback().run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        IssueSender.getInstance().setFinishListener(new IssueSender.FinishListener() {
            @Override
            public void onFinished() {
                DebugLogger.debug("Initializer:", Thread.currentThread().toString());
                if (SdkConfig.getAfterSendingCallback() != null) {
                    try {
                        SdkConfig.getAfterSendingCallback().run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        IssueReporter.getInstance().setAppendixHandler(ReportManager.getInstance());
        IssueSender.getInstance().setCallback(ReportManager.getInstance());
        IssueSender.getInstance().setStartListener(ReportManager.getInstance());
    }

    private void loadCachedData() {
        JsonObject initData = InitRequest.getCachedInit();
        DebugLogger.verbose("initData:", initData);
        // Cached init data with a non-empty data object is applied at once, so the session has
        // members and settings before the network answers. The init request is sent in either
        // branch.
        if (initData != null && initData.optJsonObject("data").length() > 0) {
            applyData(initData.optJsonObject("data"));
            fetchMembers();
        } else {
            fetchMembers();
        }

        JsonObject passport = LoginRequest.getCachedLogin();
        DebugLogger.verbose("passport:", passport != null);
        // A cached login restores the token, user and members. saveAccessToken also stores the
        // token and rebuilds the HTTP headers.
        if (passport != null && passport.optJsonObject("data").length() > 0) {
            JsonObject data = passport.optJsonObject("data");
            String accessToken = data.optString("access_token");
            JsonObject user = data.optJsonObject("user");
            JsonObject members = data.optJsonObject("members");
            SdkConfig.saveAccessToken(accessToken);
            SessionManager.getInstance().setUser(user);
            SessionManager.getInstance().setMembers(members);
        }
    }

    private void loadUserAvatar() {
        // Sends the project's stored invoke event type to the service again, with forceStart true.
        SdkConfig.setInvokeEvent(SessionManager.getInstance().getProject().getSettings().getInvokeEventType(), true);
        JsonObject user = SessionManager.getInstance().getUser();
        if (user != null && user.optString("avatar").length() > 0) {
            Intent i = new Intent(SdkConfig.getApplication(), BugtagsService.class);
            // Start type 100 passes the avatar url to the service. An empty avatar string starts
            // nothing.
            i.putExtra("start_type", 100);
            i.putExtra("url", user.optString("avatar"));
            SdkConfig.getApplication().startService(i);
        }
    }

    void sendPendingReports() {
        // Stored issues are resent only when NetworkChecker allows it; otherwise they stay stored.
        if (NetworkChecker.canSendViaNetwork()) {
            IssueStorage.resendAll();
        }
    }

    /**
     * Sends the init stats request. A non-empty data object in the response goes through
     * applyData; an empty one is only logged as an error.
     */
    public void fetchMembers() {
        InitRequest.sendInitStats(new RequestCallbacks.SuccessListener() {
            @Override
            public void onResponse(Object value) {
                handleResponse((JsonObject) value);
            }

            public void handleResponse(JsonObject value) {
                if (value.optJsonObject("data").length() > 0) {
                    applyData(value.optJsonObject("data"));
                } else {
                    DebugLogger.error("Bugtags Init Error! Empty Data!");
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(RequestError error) {
                DebugLogger.error("Bugtags Init Error: ", error);
            }
        });
    }

    /**
     * Fetches members only. applyInitResponse applies the response only when its ret is 0.
     */
    public void refreshData() {
        MembersRequest.fetchMembers(new RequestCallbacks.SuccessListener() {
            @Override
            public void onResponse(Object value) {
                handleResponse((JsonObject) value);
            }

            public void handleResponse(JsonObject value) {
                applyInitResponse(value);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(RequestError error) {
                DebugLogger.error("Bugtags Load Member Error: ", error);
            }
        });
    }

    private void applyInitResponse(JsonObject response) {
        // A null response or any ret other than 0 leaves the current members unchanged.
        if (response != null && response.optInt("ret") == 0) {
            JsonObject data = response.optJsonObject("data");
            DebugLogger.debug("data:", data);
            SessionManager.getInstance().setMembers(data);
        }
    }

    final void applyData(JsonObject data) {
        JsonObject members = data.optJsonObject("members");
        SessionManager.getInstance().setMembers(members);

        JsonObject settings = data.optJsonObject("settings");
        // anon equal to 1 turns the invoke flag on, and any other value turns it off. A non-empty
        // version.m text is logged as a warning. mode replaces the invoke event type only while
        // the current type is 2. For example, with the current type 2 and mode 1,
        // setInvokeEvent(1, false) sends type 1 to the service.
        if (settings.length() > 0) {
            if (settings.has("anon")) {
                SdkConfig.setInvokeFlag(settings.optInt("anon") == 1);
            }
            String sdkVersion = settings.optJsonObject("version").optString("m");
            if (!TextUtils.isEmpty(sdkVersion)) {
                DebugLogger.warn("Bugtags", sdkVersion);
            }
            if (settings.has("mode")) {
                int sdkMode = settings.optInt("mode");
                if (SdkConfig.getInvokeEventType() == 2) {
                    DebugLogger.warn("change mode from:", SdkConfig.getInvokeEventType(), " to:", sdkMode);
                    SdkConfig.setInvokeEvent(sdkMode, false);
                }
            }
        }
    }
}
