// Stand-in for the Tencent IM SDK's V2TIMConversationListener: told by the in-process IM when the
// logged-in user's conversations change (new message, read, pin, delete).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
