// Stand-in for the Tencent IM SDK's V2TIMFriendshipManager: the logged-in user's blacklist, kept
// by the in-process IM. A blocked user's messages to the owner are refused.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (manager) {
            String owner = manager.getLoginUser();
            if (owner == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            LinkedHashSet<String> set = manager.blackLists.get(owner);
            if (set != null) {
                for (String id : set) {
                    result.add(new V2TIMFriendInfo(id, manager.profile(id).copy()));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Empty ids get result code 30001 (invalid parameter) and change nothing; every other id
     * succeeds with code 0.
     */
    void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (manager) {
            String owner = manager.getLoginUser();
            if (owner == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList is empty");
                }
                return;
            }
            LinkedHashSet<String> set = manager.blackLists.get(owner);
            if (set == null) {
                set = new LinkedHashSet<>();
                manager.blackLists.put(owner, set);
            }
            for (String id : userIDList) {
                if (TextUtils.isEmpty(id)) {
                    results.add(new V2TIMFriendOperationResult(id, 30001, "invalid userID"));
                    continue;
                }
                if (add) {
                    set.add(id);
                } else {
                    set.remove(id);
                }
                results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
            }
        }
        if (callback != null) {
            callback.onSuccess(results);
        }
    }
}
