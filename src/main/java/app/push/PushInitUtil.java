/*
 * Sets up vendor push in two phases. init runs with the application: it always initializes the
 * Heytap manager, then registers with at most one vendor chosen by device checks in the order
 * Xiaomi, Huawei, Meizu, vivo. initPush runs with an activity: it uploads the stored token, then
 * connects Huawei and fetches its token, turns on vivo push, registers OPPO through Heytap, or
 * falls back to JPush. Vendor push managers are published in the static MixPushMoudle.pushManager
 * field.
 */
package app.push;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.push.HmsMessaging;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.lanvinex.flyapp.mipush.MixPushMoudle;

import app.push.config.PushConfig;
import app.push.config.PushConfigManager;
import app.push.huawei.HuaweiPush;
import app.push.meizu.MeizuPush;
import app.push.oppo.OppoPush;
import app.push.xiaomi.XiaomiPush;
import app.tuikit.util.AppConfig;
import app.tuikit.util.PushSupportUtil;
import com.heytap.msp.push.HeytapPushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushInitUtil {

    public static final String TAG = "PushInitUtil";

    public static void init(Application application) {

        // Runs on every device, before and independent of the brand checks below.
        HeytapPushManager.init(application, true);

        if (PushSupportUtil.isXiaomi()) {
            // Xiaomi is registered with MiPushClient and also wrapped in a XiaomiPush stored as
            // MixPushMoudle.pushManager, so initPush has no Xiaomi step.
            MiPushClient.registerPush(application, AppConfig.XIAOMI_APP_ID, AppConfig.XIAOMI_APP_KEY);
            XiaomiPush xiaomiPush = new XiaomiPush(AppConfig.XIAOMI_APP_ID, AppConfig.XIAOMI_APP_KEY);
            MixPushMoudle.pushManager = xiaomiPush;
            xiaomiPush.register(application.getApplicationContext());

        } else if (PushSupportUtil.isHuawei()) {
            HmsMessaging.getInstance(application).setAutoInitEnabled(true); // Enable push service during initialization.
            HmsMessaging.getInstance(application).turnOnPush().addOnCompleteListener(new HuaweiTurnOnPushListener()); // Enable push using the API.

        } else if (MzSystemUtils.isBrandMeizu(application)) {
            // SDK初始化
            MeizuPush meizuPush = new MeizuPush(AppConfig.MEIZU_APP_ID, AppConfig.MEIZU_APP_KEY);
            // Meizu is fully registered here; initPush's Meizu branch does nothing.
            MixPushMoudle.pushManager = meizuPush;
            meizuPush.register(application.getApplicationContext());

        } else if (PushSupportUtil.isVivo()) {
            com.vivo.push.PushClient.getInstance(application.getApplicationContext()).initialize();

        }else if (!HeytapPushManager.isSupportPush()) {
            PushSupportUtil.isOtherRom();
        }
    }

    public static void initPush(Activity activity, HuaweiApiClient.ConnectionCallbacks connectionCallbacks, HuaweiApiClient.OnConnectionFailedListener connectionFailedListener) {

        // Whatever token is already stored is uploaded before any vendor step; new tokens from the
        // Huawei thread or the vivo listener are uploaded again when they arrive.
        PushConfigManager.getInstance().uploadPushToken();

        if (PushSupportUtil.isXiaomi()) {
            // 小米在application中注册即可
        } else if (PushSupportUtil.isHuawei()) {

            // 华为
            MixPushMoudle.pushManager = new HuaweiPush(AppConfig.HUAWEI_APP_ID, "");
            // The Huawei client is built with the caller's callbacks and kept in
            // MixPushMoudle.huaweiApiClient for later use.
            MixPushMoudle.huaweiApiClient = new HuaweiApiClient.Builder(activity)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener).build();

            MixPushMoudle.huaweiApiClient.connect(activity);
            // The token thread starts right after connect is called, without waiting for the
            // connection callback.
            new HuaweiTokenThread(activity).start();
        } else if (MzSystemUtils.isBrandMeizu(activity)) {
            // 魅族

        } else if (PushSupportUtil.isVivo()) {
            LogLog.i(PushInitUtil.TAG, "vivo support push: " + com.vivo.push.PushClient.getInstance(activity.getApplicationContext()).isSupport());
            // The result arrives in VivoPushStateListener, which stores and uploads the
            // registration id on success.
            com.vivo.push.PushClient.getInstance(activity.getApplicationContext()).turnOnPush(new VivoPushStateListener(activity));

        } else if (HeytapPushManager.isSupportPush()) {

            PushConfig pushConfig = new PushConfig();
            pushConfig.setActivity(activity);
            // OPPO registration uses a PushConfig holding the activity plus the OPPO key and
            // secret from AppConfig.
            OppoPush oppoPush = new OppoPush(pushConfig, AppConfig.OPPO_APP_KEY, AppConfig.OPPO_APP_SECRET);
            MixPushMoudle.pushManager = oppoPush;
            oppoPush.register(activity.getApplicationContext());

        } else if (PushSupportUtil.isOtherRom()) {
            // Any device not matched above initializes JPush with the activity, whatever
            // isOtherRom returns.
            JPushInterface.init(activity);
        } else {
            JPushInterface.init(activity);
        }
    }
}
