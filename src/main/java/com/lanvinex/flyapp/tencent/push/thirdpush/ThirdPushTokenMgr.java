package com.lanvinex.flyapp.tencent.push.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.lanvinex.flyapp.tencent.utils.BrandUtil;
import com.lanvinex.flyapp.tencent.utils.DemoLog;
import com.lanvinex.flyapp.tencent.utils.PrivateConstants;

/**
 * 保存厂商推送通道给的 token，并登记到 IM 的离线推送
 */
public class ThirdPushTokenMgr {
    public static final String TAG = "ThirdPushTokenMgr";
    public static ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    public String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /**
     * Nothing is sent while there is no token.
     */
    public void setPushTokenToTIM() {
        String token = thirdPushToken;
        if (TextUtils.isEmpty(token)) {
            DemoLog.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessId(), token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "setOfflinePushToken success");
            }

            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * The certificate id of this phone's push channel.
     */
    public long businessId() {
        if (BrandUtil.isBrandXiaoMi()) {
            return PrivateConstants.XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            return PrivateConstants.HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            return PrivateConstants.VIVO_PUSH_BUZID;
        }
        return PrivateConstants.OPPO_PUSH_BUZID;
    }
}
