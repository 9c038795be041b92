/*
 * Sends the result of removing a social platform authorization back to JavaScript through a React
 * Native promise. Completion resolves with the module's map of the returned data plus code 1. An
 * error rejects with "-1" and cancellation with "-2", each with a fixed message. onStart only
 * logs.
 */
package app.social.login;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.sociallogin.LoginModule;

import app.util.GatedLog;

import java.util.Map;

public class DeleteOauthListener implements UMAuthListener {

    public final LoginModule module;
    public final Promise promise;

    public DeleteOauthListener(LoginModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        GatedLog.debug("LoginModule", "start deleteOauth Login " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        GatedLog.debug("LoginModule", "onComplete deleteOauth" + platform + " " + action);
        WritableMap map = module.setResultMap(data);
        // Code 1 marks success for the JavaScript side. It is put after setResultMap builds the
        // map, so it replaces any "code" key that came from the platform data.
        map.putInt("code",1);
        promise.resolve(map);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        GatedLog.debug("LoginModule", "onError deleteOauth" + platform + " " + action);
        // The Throwable is not passed on; JavaScript sees only the fixed message meaning the
        // logout failed.
        promise.reject("-1", "注销失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        GatedLog.debug("LoginModule", "onCancel deleteOauth" + platform + " " + action);
        // Cancellation gets its own code, "-2", so JavaScript can tell it apart from a failure.
        promise.reject("-2", "注销取消");
    }
}
