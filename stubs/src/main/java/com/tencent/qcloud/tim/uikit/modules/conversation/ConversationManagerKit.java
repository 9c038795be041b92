// Stand-in for TUIKit's ConversationManagerKit: turns the IM's conversations into ConversationInfo
// entries and tells unread watchers the total unread count whenever it changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    static final ConversationManagerKit instance = new ConversationManagerKit();

    public final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            for (MessageUnreadWatcher watcher : unreadWatchers) {
                watcher.updateUnread((int) totalUnreadCount);
            }
        }
    };

    ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /**
     * The entry for one IM conversation; the title is the peer's nickname or, without one, its id.
     */
    public ConversationInfo convert(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        info.setId(info.isGroup() ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(TextUtils.isEmpty(conversation.getShowName()) ? info.getId() : conversation.getShowName());
        info.setTop(conversation.isPinned());
        info.setUnRead(conversation.getUnreadCount());
        info.setDraftText(conversation.getDraftText());
        info.setAtInfoList(conversation.getGroupAtInfoList());
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            info.getIconUrlList().add(conversation.getFaceUrl());
        }
        if (conversation.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.createMessageInfo(conversation.getLastMessage()));
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        return info;
    }
}
