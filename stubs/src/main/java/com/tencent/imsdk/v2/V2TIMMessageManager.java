// Stand-in for the Tencent IM SDK's V2TIMMessageManager: makes, sends, stores and reads back
// one-to-one messages in the in-process IM. A message sent to a user goes into both sides'
// conversations and raises the receiver's unread count; the listeners hear of messages that reach
// the logged-in user. Group messages are not kept.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {

    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(elem);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMSoundElem elem = new V2TIMSoundElem();
        elem.path = soundPath;
        elem.duration = duration;
        return new V2TIMMessage(elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(elem);
    }

    /**
     * Sends a one-to-one message from the logged-in user. With onlineUserOnly the message is kept
     * nowhere and only reaches a receiver who is logged in. A receiver who has blocked the sender
     * refuses it (code 20007); the failed message stays in the sender's history.
     */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        send(V2TIMManager.getInstance().getLoginUser(), message, receiver, groupID, onlineUserOnly, callback);
    }

    /**
     * Plays the other device's part (only tests call it): sender sends from its own session
     * elsewhere, as sendMessage does; the message reaches the listeners here when receiver is the
     * user logged in here.
     */
    public void sendMessageFrom(String sender, V2TIMMessage message, String receiver) {
        send(sender, message, receiver, null, false, null);
    }

    void send(String sender, V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (sender == null) {
            fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || TextUtils.isEmpty(receiver)) {
            fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, TextUtils.isEmpty(groupID) ? "receiver is empty" : "group messages are not supported");
            return;
        }
        V2TIMManager.Conversation mine = null;
        V2TIMManager.Conversation theirs = null;
        boolean mineNew = false;
        boolean theirsNew = false;
        boolean blocked;
        synchronized (manager) {
            V2TIMUserFullInfo profile = manager.profile(sender);
            message.msgID = manager.nextMsgID();
            message.sender = sender;
            message.receiver = receiver;
            message.nickName = profile.nickName;
            message.faceUrl = profile.faceUrl;
            message.timestamp = manager.now();
            blocked = manager.isBlocked(receiver, sender);
            if (!onlineUserOnly) {
                mineNew = manager.conversation(sender, receiver, false) == null;
                mine = manager.conversation(sender, receiver, true);
                mine.messages.add(message);
                mine.orderKey = manager.lastSeq;
                if (!blocked && !receiver.equals(sender)) {
                    theirsNew = manager.conversation(receiver, sender, false) == null;
                    theirs = manager.conversation(receiver, sender, true);
                    theirs.messages.add(message);
                    theirs.orderKey = manager.lastSeq;
                    theirs.unread++;
                }
            }
            message.status = blocked ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        }
        conversationManager().notifyChanged(mine, mineNew);
        conversationManager().notifyChanged(theirs, theirsNew);
        if (blocked) {
            fail(callback, V2TIMManager.ERR_IN_BLACKLIST, "the receiver has blocked the sender");
            return;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (receiver.equals(manager.getLoginUser())) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        }
    }

    /**
     * Puts a message into the logged-in user's conversation with userID without sending it. sender
     * may be either side.
     */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || TextUtils.isEmpty(userID)) {
            fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        V2TIMManager.Conversation mine;
        boolean isNew;
        synchronized (manager) {
            String from = TextUtils.isEmpty(sender) ? owner : sender;
            V2TIMUserFullInfo profile = manager.profile(from);
            message.msgID = manager.nextMsgID();
            message.sender = from;
            message.receiver = from.equals(owner) ? userID : owner;
            message.nickName = profile.nickName;
            message.faceUrl = profile.faceUrl;
            if (message.timestamp == 0) {
                message.timestamp = manager.now();
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            isNew = manager.conversation(owner, userID, false) == null;
            mine = manager.conversation(owner, userID, true);
            mine.messages.add(message);
            mine.orderKey = manager.lastSeq;
        }
        conversationManager().notifyChanged(mine, isNew);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Up to count messages older than lastMsg (or the newest ones when lastMsg is null), newest
     * first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Conversation c = manager.conversation(owner, userID, false);
            if (c != null) {
                int end = c.messages.size();
                if (lastMsg != null) {
                    int index = c.messages.indexOf(lastMsg);
                    end = index < 0 ? end : index;
                }
                for (int i = end - 1; i >= 0 && (count <= 0 || result.size() < count); i--) {
                    result.add(c.messages.get(i));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Clears the unread count of the conversation with userID and marks the messages userID sent
     * as read by their peer.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        V2TIMManager.Conversation c;
        synchronized (manager) {
            c = manager.conversation(owner, userID, false);
            if (c != null) {
                c.unread = 0;
                for (V2TIMMessage message : c.messages) {
                    if (userID.equals(message.sender)) {
                        message.peerRead = true;
                    }
                }
            }
        }
        if (c == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
            }
            return;
        }
        conversationManager().notifyChanged(c, false);
        if (userID.equals(owner)) {
            List<String> readers = new ArrayList<>();
            readers.add(owner);
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvC2CReadReceipt(readers);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Removes the message from the logged-in user's history only.
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null || message == null) {
            if (callback != null) {
                callback.onError(owner == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, owner == null ? "not logged in" : "message is null");
            }
            return;
        }
        V2TIMManager.Conversation c;
        synchronized (manager) {
            c = manager.conversation(owner, message.getUserID(), false);
            if (c != null) {
                c.messages.remove(message);
            }
        }
        conversationManager().notifyChanged(c, false);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static V2TIMConversationManager conversationManager() {
        return V2TIMManager.getConversationManager();
    }

    static <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
