/*
 * Fills a BlackListManager's blackList map from a Tencent IM getBlackList response, keyed by user
 * ID; an error is only logged.
 */
package app.im.react;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import java.util.List;

public class BlackListLoadCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {

    private final BlackListManager manager;

    public BlackListLoadCallback(BlackListManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
        if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
            for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                // Values here are V2TIMFriendInfo while the add path stores
                // V2TIMFriendOperationResult, hence the map's Object value type; a repeated user
                // ID overwrites the earlier entry.
                manager.blackList.put(friendInfo.getUserID(), friendInfo);
            }

        }

    }

    @Override
    public void onError(int code, String desc) {
        LogLog.e(BlackListManager.TAG, "getBlackList err code = " + code + ", desc = " + desc);
    }
}
