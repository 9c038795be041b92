// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: told by the in-process IM
// (V2TIMMessageManager) when a message reaches the logged-in user, or when the peer reads ours.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    /**
     * userIDs are the peers who have just read the messages this user sent them.
     */
    public void onRecvC2CReadReceipt(List<String> userIDs) {
    }
}
