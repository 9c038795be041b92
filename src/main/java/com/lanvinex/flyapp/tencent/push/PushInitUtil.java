/*
 * Sets up vendor offline push for the device brand in two stages. initApp takes the Application,
 * initialises the Heytap SDK on every device, and then registers with one vendor channel chosen by
 * the first matching brand check, in the order Xiaomi, Huawei, Meizu, Vivo. prepareThirdPushToken
 * needs an Activity and first hands any stored token on through setPushTokenToTIM. It then follows
 * the same brand order, extended with Heytap-capable devices, Google-service devices and a final
 * JPush fallback. Tokens that arrive later from Huawei or Vivo are stored in ThirdPushTokenMgr and
 * handed on again. Some branches replace the shared static MixPushMoudle.pushManager.
 */
package com.lanvinex.flyapp.tencent.push;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.lanvinex.flyapp.mipush.MixPushMoudle;
import com.lanvinex.flyapp.mipush.huaweipush.HuaweiPushManager;
import com.lanvinex.flyapp.mipush.mipush.MiPushManager;
import com.lanvinex.flyapp.mipush.oppopush.OppoPushManager;
import com.lanvinex.flyapp.tencent.push.thirdpush.OPPOPushImpl;
import com.lanvinex.flyapp.tencent.push.thirdpush.ThirdPushTokenMgr;
import com.lanvinex.flyapp.tencent.utils.BrandUtil;
import com.lanvinex.flyapp.tencent.utils.DemoLog;
import com.lanvinex.flyapp.tencent.utils.PrivateConstants;

public class PushInitUtil {

    final static String TAG = "PushInitUtil";

    public static void initApp(Application application){
        // Runs before any brand check, so Heytap is initialised ahead of the isSupportPush checks
        // here and in prepareThirdPushToken.
        HeytapPushManager.init(application, true);
        if (BrandUtil.isBrandXiaoMi()) {
            //小米push初始化
            MiPushClient.registerPush(
                    application,
                    PrivateConstants.XM_PUSH_APPID,
                    PrivateConstants.XM_PUSH_APPKEY);
            // Stores the Xiaomi manager in the shared static field; prepareThirdPushToken leaves
            // it in place for Xiaomi devices.
            MixPushMoudle.pushManager = new MiPushManager(PrivateConstants.XM_PUSH_APPID,
                    PrivateConstants.XM_PUSH_APPKEY);
            MixPushMoudle.pushManager.registerPush(application.getApplicationContext());
        } else if (BrandUtil.isBrandHuawei()) {                //华为离线推送
            HmsMessaging.getInstance(application).setAutoInitEnabled(true);
            // Completes asynchronously and the listener only logs; the Huawei token itself is
            // fetched in prepareThirdPushToken.
            HmsMessaging.getInstance(application).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        DemoLog.i(TAG, "huawei turnOnPush Complete");
                    } else {
                        DemoLog.e(TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        }
        else if (MzSystemUtils.isBrandMeizu(application)) {
            PushManager.register(application, PrivateConstants.MZ_PUSH_APPID, PrivateConstants.MZ_PUSH_APPKEY);
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(application.getApplicationContext()).initialize();
        } else if (HeytapPushManager.isSupportPush()) {
        } else if (BrandUtil.isGoogleServiceSupport()) {
        }
    }

    public static void prepareThirdPushToken(final Activity context, HuaweiApiClient.ConnectionCallbacks callbacks, HuaweiApiClient.OnConnectionFailedListener listener) {
        // Runs before any brand branch, so a token stored earlier is handed on at once; branches
        // that obtain a fresh token call it again after storing it.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandXiaoMi()) {
            // 小米推送在 initApp 中已注册
        } else if (BrandUtil.isBrandHuawei()) {            // 华为推送通道厂商推送申请
            // Replaces the shared manager for Huawei devices before the client connects;
            // connection results go to the caller-supplied callbacks and listener.
            MixPushMoudle.pushManager = new HuaweiPushManager(PrivateConstants.HW_PUSH_APPID, "");
            MixPushMoudle.huaweiApiClient = new HuaweiApiClient.Builder(context)
                    .addConnectionCallbacks(callbacks)
                    .addOnConnectionFailedListener(listener)
                    .build();
            MixPushMoudle.huaweiApiClient.connect(context);
            // The token request runs on a new thread rather than the caller's. An empty or null
            // token is only logged and leaves the stored token unchanged.
            new Thread(){
                @Override
                public void run() {
                    try {
                        // Reads the app id from the AGConnect services configuration; it is then
                        // used to request the HCM token.
                        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        DemoLog.i(TAG, "huawei get token:" + token);
                        if(!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        // Only ApiException is caught here; the failure is logged and no token is
                        // stored.
                        DemoLog.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (MzSystemUtils.isBrandMeizu(context)) {
            JPushInterface.init(context);
        } else if (BrandUtil.isBrandVivo()) {
            DemoLog.i(TAG, "vivo support push: " + PushClient.getInstance(context.getApplicationContext()).isSupport());
            PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 0代表成功
                    if (state == 0) {
                        // The registration id is read only after a successful turn-on, then stored
                        // and handed on in the same way as the Huawei token.
                        String regId = PushClient.getInstance(context.getApplicationContext()).getRegId();
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // OPPO离线推送需要开发者自己去注册
            OPPOPushImpl instance = new OPPOPushImpl();
            // Creates the notification channel before the OPPO manager is built and registered.
            instance.createNotificationChannel(context);
            MixPushMoudle.pushManager = new OppoPushManager(instance, PrivateConstants.OPPO_PUSH_APPKEY, PrivateConstants.OPPO_PUSH_APPSECRET);
            // Registers through the manager just stored in the shared field, using the application
            // context rather than the Activity.
            MixPushMoudle.pushManager.registerPush(context.getApplicationContext());
        } else if (BrandUtil.isGoogleServiceSupport()) {
            JPushInterface.init(context);
        } else {
            // Any device matching none of the checks falls back to JPush, the same call used for
            // Meizu and Google-service devices.
            JPushInterface.init(context);
        }
    }
}
