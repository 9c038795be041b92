/*
 * Handles the result of the IM login and reports a boolean to JavaScript. On success it attaches
 * the module's conversation listener, reloads the blacklist and then reports true; on failure it
 * reports false, posts a runnable that does nothing to the UI thread and logs the error.
 */
package app.im.react;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.helper.ConversationManagerUtils;
import com.lanvinex.flyapp.tencent.rn.IMModule;

public class LoginCallback implements IUIKitCallBack {

    private final IMModule module;
    private final Callback callback;

    public LoginCallback(IMModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        //登录失败
        callback.invoke(false);
        this.module.runOnUiThread(new NoOpRunnable(this));
        Log.e("ZXIMManager", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
    }

    @Override
    public void onSuccess(Object data) {
        // The listener is attached before JavaScript hears of success, so conversation updates can
        // reach the module from then on.
        ConversationManagerUtils.getInstance().login(module.conversationListener);
        BlackListManager.getInstance().reloadBlackList();
        callback.invoke(true);
    }
}
