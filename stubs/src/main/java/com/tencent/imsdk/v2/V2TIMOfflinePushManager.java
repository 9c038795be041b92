// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: keeps the logged-in user's offline
// push token. The in-process IM pushes nothing, since every message reaches its receiver here.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class V2TIMOfflinePushManager {
    final Map<String, V2TIMOfflinePushConfig> configs = new HashMap<>();

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (config == null || TextUtils.isEmpty(config.getToken())) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "token is empty");
            }
            return;
        }
        synchronized (configs) {
            configs.put(owner, config);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The app came to the foreground: pushes would be shown by the app itself.
     */
    public void doForeground(V2TIMCallback callback) {
        report(callback);
    }

    /**
     * The app went to the background with this many unread messages (the badge of pushes).
     */
    public void doBackground(int unreadCount, V2TIMCallback callback) {
        report(callback);
    }

    void report(V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
