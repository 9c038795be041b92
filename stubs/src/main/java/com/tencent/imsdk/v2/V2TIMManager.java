// Stand-in for the Tencent IM SDK's V2TIMManager. The real SDK talks to Tencent's IM service
// through native code; this one is a small IM kept in this process: it keeps users and their
// profiles, one-to-one conversations with their messages, unread counts, pins and blacklists,
// and tells the registered listeners as messages arrive. One user is logged in at a time.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_IN_BLACKLIST = 20007;
    public static final int ERR_CONVERSATION_NOT_FOUND = 6013;

    static final V2TIMManager instance = new V2TIMManager();
    static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    String loginUser;
    int loginStatus = V2TIM_STATUS_LOGOUT;

    /**
     * Everything the IM keeps, shared by all users of this process.
     */
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    /**
     * owner user id -> peer user id -> conversation, in creation order.
     */
    final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /**
     * owner user id -> users the owner has blocked.
     */
    final Map<String, LinkedHashSet<String>> blackLists = new HashMap<>();
    long lastSeq = 0;
    long lastTime = 0;

    /**
     * One user's side of a one-to-one conversation.
     */
    static class Conversation {
        final String owner;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        String draftText;
        long orderKey;

        Conversation(String owner, String peer) {
            this.owner = owner;
            this.peer = peer;
        }
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    /**
     * Any non-empty user id may log in; its profile is created on first login. A user already
     * logged in is logged out first.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            }
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        profile(userID);
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        if (callback != null) {
            callback.onSuccess();
        }
        for (V2TIMSDKListener listener : sdkListeners) {
            listener.onConnectSuccess();
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Plays the other device's part (only tests call it): the account signs in on another device;
     * if it is the one logged in here, this login ends and the listeners are told it was kicked
     * offline.
     */
    public void loginElsewhere(String userID) {
        synchronized (this) {
            if (loginUser == null || !loginUser.equals(userID)) {
                return;
            }
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        for (V2TIMSDKListener listener : sdkListeners) {
            listener.onKickedOffline();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * Copies of the kept profiles, in the order asked. An id never seen before gets a profile
     * holding only its id.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userIDList is empty");
            }
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                if (!TextUtils.isEmpty(id)) {
                    result.add(profile(id).copy());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Writes the given nickname, face URL and custom fields into the logged-in user's profile;
     * null fields are left as they were.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                if (callback != null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            V2TIMUserFullInfo self = profile(loginUser);
            if (info != null) {
                if (info.nickName != null) {
                    self.nickName = info.nickName;
                }
                if (info.faceUrl != null) {
                    self.faceUrl = info.faceUrl;
                }
                self.customInfo.putAll(info.customInfo);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            users.put(userID, info);
        }
        return info;
    }

    synchronized Conversation conversation(String owner, String peer, boolean create) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) {
                return null;
            }
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        Conversation conversation = map.get(peer);
        if (conversation == null && create) {
            conversation = new Conversation(owner, peer);
            map.put(peer, conversation);
        }
        return conversation;
    }

    synchronized List<Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }

    synchronized boolean isBlocked(String owner, String userID) {
        LinkedHashSet<String> set = blackLists.get(owner);
        return set != null && set.contains(userID);
    }

    synchronized String nextMsgID() {
        lastSeq++;
        return "msg_" + lastSeq;
    }

    /**
     * Seconds since 1970, never going back, so messages sort in the order they were sent.
     */
    synchronized long now() {
        long time = System.currentTimeMillis() / 1000;
        if (time < lastTime) {
            time = lastTime;
        }
        lastTime = time;
        return time;
    }

    /**
     * Snapshot of owner's conversation with peer for the logged-in side.
     */
    synchronized V2TIMConversation snapshot(Conversation c) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = V2TIMConversationManager.C2C_PREFIX + c.peer;
        conversation.type = V2TIMConversation.V2TIM_C2C;
        conversation.userID = c.peer;
        V2TIMUserFullInfo peer = profile(c.peer);
        conversation.showName = TextUtils.isEmpty(peer.nickName) ? c.peer : peer.nickName;
        conversation.faceUrl = peer.faceUrl;
        conversation.unreadCount = c.unread;
        conversation.pinned = c.pinned;
        conversation.draftText = c.draftText;
        conversation.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return conversation;
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        for (Conversation c : conversationsOf(owner)) {
            total += c.unread;
        }
        return total;
    }
}
