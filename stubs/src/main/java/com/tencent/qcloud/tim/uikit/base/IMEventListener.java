// Stand-in for TUIKit's IMEventListener: IM events handed on by TUIKit to the screens that
// registered through TUIKit.addIMEventListener.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /**
     * The account was logged in elsewhere and this session was ended.
     */
    public void onForceOffline() {
    }

    /**
     * A message reached the logged-in user.
     */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
