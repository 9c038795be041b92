/*
 * Receives the social SDK callbacks for a login started by LoginTask and settles that task's
 * promise. Success resolves with the module's result map built from the returned data. An error
 * rejects with "-1" and the most specific message available, and cancellation rejects with "-2".
 */
package app.social.login;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.share.ShareUtils;
import app.util.GatedLog;

import java.util.Map;

public class LoginAuthListener implements UMAuthListener {
    public final LoginTask loginTask;

    public LoginAuthListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        GatedLog.debug("LoginModule", "start Socail Login " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        GatedLog.debug("LoginModule", "onComplete " + platform + " " + action);
        WritableMap map = loginTask.module.setResultMap(data);
        loginTask.promise.resolve(map);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        GatedLog.debug("LoginModule", "onError " + platform + " " + action);
        String msg = null;
        // Missing-app checks come first. If the requested platform is WeChat and WeChat is not
        // installed, the message says WeChat is not installed.
        if (!ShareUtils.isWeixinInstalled(loginTask.module.context)
                && loginTask.module.getSharePlatform(loginTask.platform) == SHARE_MEDIA.WEIXIN) {
            msg = "您没有安装微信";
        }
        // QQ gets the same check. At most one of the two can match, because the mapped platform
        // cannot be both WEIXIN and QQ.
        if (!ShareUtils.isQqInstalled(loginTask.module.context)
                && loginTask.module.getSharePlatform(loginTask.platform) == SHARE_MEDIA.QQ) {
            msg = "您没有安装QQ";
        }
        // Otherwise the throwable's own message is used, or a generic authorization-failed text
        // when there is no throwable.
        if (msg == null) {
            if (t == null) {
                msg = "授权失败";
            } else {
                msg = t.getMessage();
            }
        }
        // getMessage can return null or an empty string. In that case this falls back to the
        // generic text, so an exception with no message still rejects as "-1" with 授权失败.
        if (TextUtils.isEmpty(msg)) {
            msg = "授权失败";
        }
        loginTask.promise.reject("-1", msg);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        GatedLog.debug("LoginModule", "onCancel " + platform + " " + action);
        loginTask.promise.reject("-2", "授权取消");
    }
}
