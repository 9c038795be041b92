// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's one-to-one
// conversations, kept by the in-process IM, with unread counts and pins. Conversation ids are
// "c2c_" followed by the peer's user id.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    public static final String C2C_PREFIX = "c2c_";

    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Pinned conversations first, then the most recent message first. nextSeq is the index to go
     * on from: 0 for the first page.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMConversation> page = new ArrayList<>();
        long next;
        boolean finished;
        synchronized (manager) {
            String owner = manager.getLoginUser();
            if (owner == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            List<V2TIMManager.Conversation> all = sorted(manager.conversationsOf(owner));
            int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
            int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
            for (int i = from; i < to; i++) {
                page.add(manager.snapshot(all.get(i)));
            }
            next = to;
            finished = to >= all.size();
        }
        if (callback != null) {
            callback.onSuccess(new V2TIMConversationResult(page, next, finished));
        }
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMConversation result = null;
        synchronized (manager) {
            V2TIMManager.Conversation c = find(conversationID);
            if (c != null) {
                result = manager.snapshot(c);
            }
        }
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onError(V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
        } else {
            callback.onSuccess(result);
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMManager.Conversation c;
        synchronized (manager) {
            c = find(conversationID);
            if (c != null) {
                c.pinned = isPinned;
            }
        }
        if (c == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
            }
            return;
        }
        notifyChanged(c, false);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Removes the conversation and its messages from the logged-in user's side only.
     */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMManager.Conversation c;
        synchronized (manager) {
            c = find(conversationID);
            if (c != null) {
                manager.conversations.get(c.owner).remove(c.peer);
            }
        }
        if (c == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
            }
            return;
        }
        notifyUnread();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(manager.totalUnread(owner));
        }
    }

    V2TIMManager.Conversation find(String conversationID) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null || conversationID == null || !conversationID.startsWith(C2C_PREFIX)) {
            return null;
        }
        return manager.conversation(owner, conversationID.substring(C2C_PREFIX.length()), false);
    }

    static List<V2TIMManager.Conversation> sorted(List<V2TIMManager.Conversation> list) {
        List<V2TIMManager.Conversation> result = new ArrayList<>(list);
        Collections.sort(result, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.orderKey, a.orderKey);
        });
        return result;
    }

    /**
     * Tells the listeners about a change to one of the logged-in user's conversations. Changes to
     * other users' conversations are kept silently, as they would be on another device.
     */
    void notifyChanged(V2TIMManager.Conversation c, boolean isNew) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (c == null || !c.owner.equals(manager.getLoginUser())) {
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(manager.snapshot(c));
        for (V2TIMConversationListener listener : listeners) {
            if (isNew) {
                listener.onNewConversation(list);
            } else {
                listener.onConversationChanged(list);
            }
        }
        notifyUnread();
    }

    void notifyUnread() {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            return;
        }
        long total = manager.totalUnread(owner);
        for (V2TIMConversationListener listener : listeners) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
