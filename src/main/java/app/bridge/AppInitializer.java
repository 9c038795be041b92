package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;
import com.umeng.analytics.MobclickAgent;

import app.push.PushInitUtil;
import app.util.PreferenceUtils;

/**
 * Start-up that waits for the user's consent to the privacy agreement. Until JS reports it through
 * ZXRNManager.acceptProtocol, push and analytics stay off; the consent is kept, so later starts run them at once.
 */
public class AppInitializer {

    public static final String PROTOCOL_ACCEPTED_KEY = "protocol_accepted";

    public static boolean protocolAccepted = false;

    /**
     * Called from Application.onCreate: reads the kept consent and, when given, runs the deferred start-up.
     */
    public static void preInit(Application application) {
        protocolAccepted = PreferenceUtils.getBoolPrefByKey(application, PROTOCOL_ACCEPTED_KEY, false);
        if (protocolAccepted) {
            init(application);
        }
    }

    /**
     * Keeps the consent and runs the deferred start-up.
     */
    public static void accept(Context context) {
        protocolAccepted = true;
        PreferenceUtils.putBoolByKey(context, PROTOCOL_ACCEPTED_KEY, true);
        init((Application) context.getApplicationContext());
    }

    public static void init(Application application) {
        PushInitUtil.init(application);
    }

    /**
     * Binds the activity to the vendor push client (the Huawei client reports to the given callbacks).
     */
    public static void bindHuaweiClient(Activity activity, HuaweiApiClient.ConnectionCallbacks connectionCallbacks,
                                        HuaweiApiClient.OnConnectionFailedListener connectionFailedListener) {
        if (protocolAccepted) {
            PushInitUtil.initPush(activity, connectionCallbacks, connectionFailedListener);
        }
    }

    public static void onResume(Activity activity) {
        if (protocolAccepted) {
            MobclickAgent.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (protocolAccepted) {
            MobclickAgent.onPause(activity);
        }
    }
}
