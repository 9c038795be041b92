/*
 * Lazily created singleton that handles push setup. init must be called first: it stores the
 * context in a static field and turns off SDK debug output. setPushEnabled and reportToken do
 * nothing until that context is set. reportToken sends the current user id and XG token to the
 * server call "Push.init", with device and platform type both 0.
 */
package com.lanvinex.flyapp.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 推送令牌注册器。
 */
public class PushRegistry {

    private static PushRegistry instance;
    /**
     * Static, so the one context stored by init serves the single instance.
     */
    private static Context appContext;

    /**
     * 获取实例
     * @return 实例
     */
    public static PushRegistry getInstance() {
        if (instance == null) {
            synchronized (PushRegistry.class) {
                // Checked again inside the lock so that threads racing on the first call create
                // only one instance.
                if (instance == null) {
                    instance = new PushRegistry();
                }
            }
        }
        return instance;
    }

    private PushRegistry() {

    }


    public void init(Context context)
    {
        appContext = context;
        XGPushConfig.enableDebug(appContext, false);
    }
    /**
     * 设置推送开关
     * @param enabled 是否启用推送
     */
    public void setPushEnabled(boolean enabled) {
        if (appContext != null) {
            // Enabling registers with the SDK, whose result arrives in
            // MessageReceiver.onRegisterResult. Disabling only calls enableService with false.
            if(enabled){
                XGPushManager.registerPush(appContext.getApplicationContext());
            }else{
                XGPushManager.enableService(appContext, enabled);
            }
        }
    }

    /**
     * 上传推送 token。
     */
    public void reportToken() {
        if (appContext != null) {
            int userId = FlyApp.getUserId(appContext);
            String token = XGPushConfig.getToken(appContext);
            // The user id is sent as its decimal string, so 42 becomes "42".
            uploadPushInfo(String.valueOf(userId), token, 0, 0);
        }
    }

    /**
     * 上传推送信息
     * @param userID 用户 ID
     * @param pushID 推送 ID
     * @param deviceType 设备类型
     * @param platformType 平台类型
     */
    private void uploadPushInfo(String userID, String pushID, int deviceType, int platformType) {
        // A TreeMap keeps the parameters sorted by key name.
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();

        params.put("nUserID", userID);
        params.put("nPushID", pushID);
        params.put("nDeviceType",deviceType);
        params.put("nPlatformType", platformType);
        // Sent asynchronously, and the response goes to a new PushInitCallback.
        ApiClient.sendAsync(appContext,"Push.init", params, new PushInitCallback(this));
    }
}
