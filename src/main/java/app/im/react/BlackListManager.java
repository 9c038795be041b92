/*
 * Keeps an in-memory cache of blocked user IDs and forwards add and remove requests to the Tencent
 * IM friendship manager. The callback classes keep the cache in step: loading refills it, add and
 * delete results insert or remove IDs, and logout clears it. isBlocked checks only the local map.
 */
package app.im.react;

import com.facebook.react.bridge.Callback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.List;

public class BlackListManager {

    /**
     * Keys are user IDs; values are the SDK object that reported them and are not read by
     * isBlocked, which checks keys only.
     */
    public HashMap<String, Object> blackList = new HashMap<>();
    public static final String TAG = "BlackListUtils";

    public BlackListManager() {

    }

    static class Instance {
        public static BlackListManager instance = new BlackListManager();

    }

    public static BlackListManager getInstance() {

        return Instance.instance;
    }

    /**
     * Clearing first drops IDs unblocked elsewhere; until the asynchronous response arrives,
     * isBlocked returns false for every user.
     */
    public void loadBlackList() {
        blackList.clear();
        V2TIMManager.getFriendshipManager().getBlackList(new BlackListLoadCallback(this));
    }

    public void reloadBlackList() {
        loadBlackList();
    }

    public void clearBlackList() {
        blackList.clear();
    }

    public void addResults(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
        for (V2TIMFriendOperationResult result : v2TIMFriendOperationResults) {
            blackList.put(result.getUserID(), result);
        }
    }

    public void removeResults(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
        for (V2TIMFriendOperationResult result : v2TIMFriendOperationResults) {
            blackList.remove(result.getUserID());
        }
    }

    public boolean isBlocked(String targetId) {
        if (blackList.containsKey(targetId)) return true;
        return false;
    }

    public void addToBlackList2(List<String> userIDList, Callback callback) {
        V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new AddBlackListCallback(this, callback));
    }

    public void deleteFromBlackList2(List<String> userIDList, Callback callback) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new DeleteBlackListCallback(this, callback));
    }
}
