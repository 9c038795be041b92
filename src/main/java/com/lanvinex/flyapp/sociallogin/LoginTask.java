/*
 * Runs one login on the main thread. It asks the SDK whether the target app is installed, then
 * requests the platform's user info with a LoginAuthListener that settles the promise.
 */
package com.lanvinex.flyapp.sociallogin;

import com.facebook.react.bridge.Promise;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.lib.platform.AppInstallChecker;

public class LoginTask implements Runnable {

    public final int platform;
    public final Promise promise;
    public final UMShareAPI api;
    public final LoginModule module;

    public LoginTask(final LoginModule module, final UMShareAPI api, final int platform, final Promise promise) {
        this.platform = platform;
        this.promise = promise;
        this.api = api;
        this.module = module;
    }

    @Override
    public void run() {
        // A code with no mapping passes null here. When the SDK reports the app missing, the
        // rejection names WeChat or QQ if that check also fails, and otherwise uses a generic
        // not-installed text.
        if (!api.isInstall(LoginModule.mActivity, module.getSharePlatform(platform))) {

            String msg = null;
            if (!AppInstallChecker.isWeixinInstalled(module.context) && module.getSharePlatform(platform) == SHARE_MEDIA.WEIXIN) {
                msg = "您没有安装微信";
            }
            if (!AppInstallChecker.isQQInstalled(module.context) && module.getSharePlatform(platform) == SHARE_MEDIA.QQ) {
                msg = "您没有安装QQ";
            }
            if (msg == null) {
                msg = "您没有安装该软件";
            }

            promise.reject("-1", msg);
            return;
        }

        // The listener settles the promise later; nothing is resolved here.
        api.getPlatformInfo(LoginModule.mActivity, module.getSharePlatform(platform), new LoginAuthListener(this));
    }
}
