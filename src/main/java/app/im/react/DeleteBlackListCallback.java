/*
 * Relays the result of a Tencent IM delete-from-blacklist request to a React Native callback,
 * removing the returned user IDs from the shared cache on success.
 */
package app.im.react;

import com.facebook.react.bridge.Callback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import java.util.List;

public class DeleteBlackListCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {

    private final BlackListManager manager;
    private final Callback callback;

    public DeleteBlackListCallback(BlackListManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
        LogLog.i(BlackListManager.TAG, "deleteBlackList success");
        // Here the cache is updated before the callback fires, so JavaScript already sees the user
        // as unblocked when told of success.
        BlackListManager.getInstance().removeResults(v2TIMFriendOperationResults);
        this.callback.invoke("");
    }

    @Override
    public void onError(int code, String desc) {
        LogLog.e(BlackListManager.TAG, "deleteBlackList err code = " + code + ", desc = " + desc);
        // A failure is the code joined directly to the description, e.g. 20 with "busy" gives
        // "20busy"; success is an empty string.
        this.callback.invoke(code + desc);
    }
}
