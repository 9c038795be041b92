/*
 * Receives the result of turning on vivo push. State 0 is treated as success: the registration id
 * is read from the vivo client, logged, stored as the push token and uploaded. Any other state is
 * only logged with its value.
 */
package app.push;

import android.app.Activity;

import com.tencent.qcloud.tim.uikit.helper.LogLog;

import app.push.config.PushConfigManager;
import com.vivo.push.IPushActionListener;

/**
 * vivo push状态回调
 */
public final class VivoPushStateListener implements IPushActionListener {

    public final Activity activity;

    public VivoPushStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            String regId = com.vivo.push.PushClient.getInstance(activity.getApplicationContext()).getRegId();
            LogLog.i(PushInitUtil.TAG, "vivopush open vivo push success regId = " + regId);
            PushConfigManager.getInstance().setPushToken(regId);
            PushConfigManager.getInstance().uploadPushToken();

        } else {
            LogLog.i(PushInitUtil.TAG, "vivopush open vivo push fail state = " + state);
        }
    }
}
