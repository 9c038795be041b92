// Stand-in for the Bugtags SDK's entry point Bugtags: start() sets the SDK up in the app (config,
// crash capture, HTTP client, floating report button service, step tracking); the host activities
// forward their resume, pause and touch events.
// The upload server is read from the system property "bugtags.host" (scheme://host:port, no
// trailing slash; requests go to <host>/api/...). Unset, no server is set and every upload fails
// and stays stored for a later resend.
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import com.bugtags.library.agent.network.TransactionQueue;
import com.bugtags.library.obfuscated.BugtagsCore;
import com.bugtags.library.obfuscated.DeviceInfo;
import com.bugtags.library.obfuscated.HostConfig;
import com.bugtags.library.obfuscated.ReportManager;
import com.bugtags.library.obfuscated.SdkConfig;
import com.bugtags.library.obfuscated.TouchTracker;
import com.bugtags.library.obfuscated.TrackingSession;

public class Bugtags {
    /** System property naming the upload server. */
    public static final String HOST_PROPERTY = "bugtags.host";

    private static final TouchTracker touchTracker = new TouchTracker();
    private static boolean started;

    /**
     * invokeEvent: how the report UI is invoked (2: the floating button).
     */
    public static synchronized void start(String appKey, Application application, int invokeEvent, BugtagsOptions options) {
        if (started) {
            return;
        }
        started = true;
        if (options == null) {
            options = new BugtagsOptions.Builder().build();
        }
        SdkConfig.setApplication(application);
        SdkConfig.initialize(appKey, application.getPackageName(), new HostConfig.HostProvider() {
            @Override
            public String getHost() {
                return System.getProperty(HOST_PROPERTY, "");
            }
        }, options);
        TransactionQueue.setTrackingNetworkURLFilter(options.trackingNetworkURLFilter());
        touchTracker.setListener(TrackingSession.getInstance());
        SdkConfig.setInvokeEvent(invokeEvent, false);
        ReportManager.getInstance().init();
        BugtagsCore.getInstance().start(new DeviceInfo(application, options.getVersionName(), options.getVersionCode()));
    }

    public static void onResume(Activity activity) {
        if (!started) {
            return;
        }
        ReportManager.getInstance().onActivityResumed(activity);
        TrackingSession.getInstance().onActivityResumed(activity);
    }

    public static void onPause(Activity activity) {
        if (!started) {
            return;
        }
        ReportManager.getInstance().onActivityPaused(activity);
        TrackingSession.getInstance().onActivityPaused(activity);
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        if (!started) {
            return;
        }
        touchTracker.onDispatchTouchEvent(activity, event);
    }
}
