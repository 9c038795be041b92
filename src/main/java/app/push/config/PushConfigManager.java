package app.push.config;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import app.tuikit.util.AppConfig;
import app.tuikit.util.PushSupportUtil;
import app.push.PushInitUtil;

/**
 * 推送 token 管理：保存厂商通道给的 token，并把它上传到 IM 服务作为离线推送 token，
 * 这样应用不在前台时 IM 消息也能推送到手机。
 */
public class PushConfigManager {

    private static final PushConfigManager instance = new PushConfigManager();

    private String pushToken;

    private PushConfigManager() {
    }

    public static PushConfigManager getInstance() {
        return instance;
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    /**
     * Uploads the stored token under the business id of the phone's push channel, checked in the
     * same brand order as PushInitUtil. Nothing is sent while no channel has given a token yet.
     */
    public void uploadPushToken() {
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(getBusinessId(), pushToken);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new UploadCallback());
    }

    private long getBusinessId() {
        if (PushSupportUtil.isXiaomi()) {
            return AppConfig.XIAOMI_PUSH_BUZID;
        } else if (PushSupportUtil.isHuawei()) {
            return AppConfig.HUAWEI_PUSH_BUZID;
        } else if (PushSupportUtil.isMeizu()) {
            return AppConfig.MEIZU_PUSH_BUZID;
        } else if (PushSupportUtil.isVivo()) {
            return AppConfig.VIVO_PUSH_BUZID;
        } else if (PushSupportUtil.isOppo()) {
            return AppConfig.OPPO_PUSH_BUZID;
        }
        return AppConfig.REQUEST_CODE_NONE;
    }

    /**
     * The result is only logged; a failed upload is sent again with the next uploadPushToken.
     */
    private static final class UploadCallback implements V2TIMCallback {
        @Override
        public void onSuccess() {
            LogLog.i(PushInitUtil.TAG, "push token uploaded");
        }

        @Override
        public void onError(int code, String desc) {
            LogLog.e(PushInitUtil.TAG, "push token upload failed, code = " + code + ", desc = " + desc);
        }
    }
}
