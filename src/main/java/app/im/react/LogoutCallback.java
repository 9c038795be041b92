/*
 * Handles the IM logout result: on success it logs out of the conversation helper, clears the
 * cached blacklist and reports true to JavaScript; on failure it reports false and leaves local
 * state as it was.
 */
package app.im.react;

import com.facebook.react.bridge.Callback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.helper.ConversationManagerUtils;
import com.lanvinex.flyapp.tencent.rn.IMModule;

public class LogoutCallback implements IUIKitCallBack {

    private final IMModule module;
    private final Callback callback;

    public LogoutCallback(IMModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        //登出失败
        callback.invoke(false);
    }

    @Override
    public void onSuccess(Object data) {
        //登出成功
        ConversationManagerUtils.getInstance().logout();
        // Clearing keeps isBlocked from answering with the previous account's IDs until the next
        // login reloads the list.
        BlackListManager.getInstance().clearBlackList();
        callback.invoke(true);
    }
}
