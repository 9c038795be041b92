/*
 * Runnable that starts a social login for one platform code and reports the outcome through a
 * React Native promise. It first asks the share API whether the platform's app is installed and
 * rejects with "-1" if it is not. Otherwise it requests platform info with a LoginAuthListener,
 * which settles the same promise. The module maps the int platform code to the SDK enum each time
 * it is used.
 */
package app.social.login;

import com.facebook.react.bridge.Promise;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.sociallogin.LoginModule;

import app.share.ShareUtils;

public class LoginTask implements Runnable {

    public final LoginModule module;
    public final UMShareAPI shareApi;
    public final int platform;
    public final Promise promise;

    public LoginTask(LoginModule module, UMShareAPI shareApi, int platform, Promise promise) {
        this.module = module;
        this.shareApi = shareApi;
        this.platform = platform;
        this.promise = promise;
    }

    @Override
    public void run() {
        // This reads the static LoginModule.mActivity, so the module's activity must be set before
        // this runs.
        if (!shareApi.isInstall(LoginModule.mActivity, module.getSharePlatform(platform))) {
            String msg = null;
            // ShareUtils is checked as well, so the message can name the missing app when it is
            // WeChat or QQ.
            if (!ShareUtils.isWeixinInstalled(module.context)
                    && module.getSharePlatform(platform) == SHARE_MEDIA.WEIXIN) {
                msg = "您没有安装微信";
            }
            if (!ShareUtils.isQqInstalled(module.context)
                    && module.getSharePlatform(platform) == SHARE_MEDIA.QQ) {
                msg = "您没有安装QQ";
            }
            // Any other platform gets a generic message saying the app is not installed.
            if (msg == null) {
                msg = "您没有安装该软件";
            }
            promise.reject("-1", msg);
            // After this rejection no login is started, so the promise is settled exactly once on
            // this path.
            return;
        }
        // The listener keeps this task to reach its module, platform code and promise when the SDK
        // calls back.
        shareApi.getPlatformInfo(LoginModule.mActivity, module.getSharePlatform(platform), new LoginAuthListener(this));
    }
}
