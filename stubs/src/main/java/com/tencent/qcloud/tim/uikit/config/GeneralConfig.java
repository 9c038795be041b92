// Stand-in for TUIKit's GeneralConfig: the logged-in user's signature, nickname and face URL as
// TUIKit keeps them, and TUIKit's cache folder.
package com.tencent.qcloud.tim.uikit.config;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class GeneralConfig {
    public String userSig;
    public String userNickname;
    public String userFaceUrl;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    /**
     * TUIKit's folder under the app's cache folder; it is made when first asked for.
     */
    public String getAppCacheDir() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), "tuikit");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
