/*
 * Fetches the Huawei push token on its own thread. It reads the app id from the AGConnect config
 * and asks HmsInstanceId for a token for the "HCM" scope. The token is logged, and a non-empty one
 * is stored and uploaded through PushConfigManager.
 */
package app.push;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import app.push.config.PushConfigManager;

public final class HuaweiTokenThread extends Thread {

    public final Activity activity;

    public HuaweiTokenThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
            // getToken blocks, which is why it runs off the caller's thread; an ApiException is
            // only logged and the stored token stays as it was.
            String token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");

            LogLog.i(PushInitUtil.TAG, "huawei get token:" + token);

            if(!TextUtils.isEmpty(token)) {
                PushConfigManager.getInstance().setPushToken(token);
                PushConfigManager.getInstance().uploadPushToken();
            }
        } catch (ApiException e) {
            LogLog.e(PushInitUtil.TAG, "huawei get token failed, " + e);
        }
    }
}
