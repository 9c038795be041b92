/*
 * Shows each share result message as a short toast, ignores type and always returns false.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;

public class ShareToastCallback implements ChatFactory.OnShareCallBack {
    public final ChatLayoutUI chatLayoutUI;

    public ShareToastCallback(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override
    public boolean onCallBack(int type, String message) {
        chatLayoutUI.toastShortMessage(message);
        return false;
    }
}
