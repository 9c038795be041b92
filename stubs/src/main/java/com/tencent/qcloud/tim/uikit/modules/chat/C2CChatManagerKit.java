// Stand-in for TUIKit's C2CChatManagerKit: the open one-to-one chat. It loads the chat's history
// from the IM, sends the chat's messages, adds messages from the peer as they arrive (marking them
// read) and tells the view showing the chat whenever its messages change.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit {
    public static final String TAG = "C2CChatManagerKit";

    static final C2CChatManagerKit instance = new C2CChatManagerKit();

    public ChatInfo mCurrentChatInfo;
    public final List<MessageInfo> mMessages = new ArrayList<>();
    public OnMessagesChangedListener mMessagesListener;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            String peer = currentPeer();
            if (peer == null || !peer.equals(msg.getUserID())) {
                return;
            }
            add(MessageInfoUtil.createMessageInfo(msg));
            V2TIMManager.getMessageManager().markC2CMessageAsRead(peer, null);
        }

        @Override
        public void onRecvC2CReadReceipt(List<String> userIDs) {
            String peer = currentPeer();
            if (peer == null || userIDs == null || !userIDs.contains(peer)) {
                return;
            }
            for (MessageInfo info : mMessages) {
                if (info.isSelf()) {
                    info.setPeerRead(true);
                }
            }
            refresh();
        }
    };

    /**
     * The view showing the open chat: told when its messages change, on the main thread.
     */
    public interface OnMessagesChangedListener {
        void onMessagesChanged(List<MessageInfo> messages);
    }

    C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    /**
     * Switching to another peer drops the messages of the one before.
     */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        String before = currentPeer();
        mCurrentChatInfo = chatInfo;
        if (before == null || !before.equals(currentPeer())) {
            mMessages.clear();
            refresh();
        }
    }

    public void setMessagesChangedListener(OnMessagesChangedListener listener) {
        mMessagesListener = listener;
        refresh();
    }

    String currentPeer() {
        return mCurrentChatInfo == null || TextUtils.isEmpty(mCurrentChatInfo.getId()) ? null : mCurrentChatInfo.getId();
    }

    /**
     * Loads the whole history of the chat, oldest first, and marks it read.
     */
    public void loadChatMessages(final IUIKitCallBack callBack) {
        final String peer = currentPeer();
        if (peer == null) {
            if (callBack != null) {
                callBack.onError(TAG, V2TIMManager.ERR_INVALID_PARAMETERS, "no chat is open");
            }
            return;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 0, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                mMessages.clear();
                for (int i = list.size() - 1; i >= 0; i--) {
                    mMessages.add(MessageInfoUtil.createMessageInfo(list.get(i)));
                }
                refresh();
                V2TIMManager.getMessageManager().markC2CMessageAsRead(peer, null);
                if (callBack != null) {
                    callBack.onSuccess(mMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    /**
     * Sends to the open chat's peer; a local message is only put into this user's history. The
     * message joins the list either way, marked failed when the send fails.
     */
    public void sendMessage(final MessageInfo message, boolean onlineUserOnly, final IUIKitCallBack callBack) {
        final String peer = currentPeer();
        if (peer == null || message == null || message.getTimMessage() == null) {
            if (callBack != null) {
                callBack.onError(TAG, V2TIMManager.ERR_INVALID_PARAMETERS, peer == null ? "no chat is open" : "message is empty");
            }
            return;
        }
        V2TIMValueCallback<V2TIMMessage> result = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                copySent(message, sent, MessageInfo.MSG_STATUS_SEND_SUCCESS);
                add(message);
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                copySent(message, message.getTimMessage(), MessageInfo.MSG_STATUS_SEND_FAIL);
                add(message);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        };
        if (message.isLocal()) {
            String sender = message.isSelf() ? V2TIMManager.getInstance().getLoginUser() : peer;
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message.getTimMessage(), peer, sender, result);
        } else {
            V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), peer, null, onlineUserOnly, result);
        }
    }

    /**
     * Removes a message from the list and from this user's history.
     */
    public void deleteMessage(int index, MessageInfo message) {
        if (!mMessages.remove(message)) {
            return;
        }
        if (message.getTimMessage() != null) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message.getTimMessage(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        refresh();
    }

    public void destroyChat() {
        mCurrentChatInfo = null;
        mMessages.clear();
        mMessagesListener = null;
    }

    /**
     * The local message's own time is kept, since the greeting that follows a tip is timed from it.
     */
    void copySent(MessageInfo message, V2TIMMessage sent, int status) {
        message.setStatus(status);
        message.setId(sent.getMsgID());
        if (!message.isSelf() && !TextUtils.isEmpty(sent.getSender())) {
            message.setFromUser(sent.getSender());
        } else if (message.isSelf()) {
            message.setFromUser(V2TIMManager.getInstance().getLoginUser());
        }
        if (message.getMsgTime() == 0) {
            message.setMsgTime(sent.getTimestamp());
        }
    }

    void add(MessageInfo message) {
        if (message == null || currentPeer() == null) {
            return;
        }
        mMessages.add(message);
        refresh();
    }

    void refresh() {
        final OnMessagesChangedListener listener = mMessagesListener;
        if (listener == null) {
            return;
        }
        Runnable update = () -> listener.onMessagesChanged(mMessages);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            update.run();
        } else {
            mainHandler.post(update);
        }
    }
}
