package app.push.config;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import app.push.PushInitUtil;

/**
 * 推送配置：Oppo 通道注册时的回调。注册成功后保存 token，交给 PushConfigManager 保存并上传。
 */
public class PushConfig implements ICallBackResultService {

    public String token;

    /**
     * The activity the channel was set up from.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 is success. Only then is the register id kept, stored and uploaded; other codes are
     * only logged.
     */
    @Override
    public void onRegister(int responseCode, String registerID) {
        if (responseCode == 0 && !TextUtils.isEmpty(registerID)) {
            LogLog.i(PushInitUtil.TAG, "oppo register success regId = " + registerID);
            token = registerID;
            PushConfigManager.getInstance().setPushToken(registerID);
            PushConfigManager.getInstance().uploadPushToken();
        } else {
            LogLog.e(PushInitUtil.TAG, "oppo register failed, code = " + responseCode);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        if (responseCode == 0) {
            token = null;
        }
    }
}
