/*
 * Relays the outcome of a Tencent IM add-to-blacklist request to a React Native callback and, on
 * success, records the returned results in the shared blacklist cache.
 */
package app.im.react;

import com.facebook.react.bridge.Callback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import java.util.List;

public class AddBlackListCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {

    private final BlackListManager manager;
    private final Callback callback;

    public AddBlackListCallback(BlackListManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
        LogLog.v(BlackListManager.TAG, "addBlackList success");
        // JavaScript is told of success before the cache is updated, so an isBlocked query made
        // straight from the callback may not yet see the new IDs.
        this.callback.invoke("");
        BlackListManager.getInstance().addResults(v2TIMFriendOperationResults);
    }

    @Override
    public void onError(int code, String desc) {
        LogLog.e(BlackListManager.TAG, "addBlackList err code = " + code + ", desc = " + desc);
        // A failure reaches JavaScript as the code joined directly to the description, e.g. code
        // 10 with desc "fail" gives "10fail"; success is an empty string.
        this.callback.invoke(code + desc);
    }
}
