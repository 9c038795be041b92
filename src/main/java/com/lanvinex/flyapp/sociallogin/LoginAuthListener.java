/*
 * Settles the promise of one LoginTask from the Umeng auth callbacks, reusing the task's module
 * for the install checks and the result map.
 */
package com.lanvinex.flyapp.sociallogin;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.lib.util.TagLogger;
import app.common.lib.platform.AppInstallChecker;

import java.util.Map;

public class LoginAuthListener implements UMAuthListener {


    public final LoginTask task;

    public LoginAuthListener(final LoginTask task) {
        this.task = task;
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        TagLogger.log("LoginModule", "onError " + share_media + " " + action);

        String msg = null;
        // On error, a missing-app message wins, then the throwable's message, then a generic
        // authorization-failure text; every error rejects with -1.
        if (!AppInstallChecker.isWeixinInstalled(task.module.context) && task.module.getSharePlatform(task.platform) == SHARE_MEDIA.WEIXIN) {
            msg = "您没有安装微信";
        }
        if (!AppInstallChecker.isQQInstalled(task.module.context) && task.module.getSharePlatform(task.platform) == SHARE_MEDIA.QQ) {
            msg = "您没有安装QQ";
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "授权失败";
            if (throwable != null) {
                msg = throwable.getMessage();
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "授权失败";
            }
        }

        task.promise.reject("-1", msg);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
        TagLogger.log("LoginModule", "onComplete " + share_media + " " + action);

        // Resolves with the profile map; unlike deleteOauth, no code entry is added.
        WritableMap map = task.module.setResultMap(data);
        task.promise.resolve(map);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        TagLogger.log("LoginModule", "onCancel " + share_media + " " + action);

        // Cancel rejects with -2, the same code deleteOauth uses.
        task.promise.reject("-2", "授权取消");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        TagLogger.log("LoginModule", "start Socail Login " + share_media);
    }
}
