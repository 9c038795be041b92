package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatLayoutUI$23$1 implements Runnable {
    public final ChatLayoutUI$23 parent;

    public ChatLayoutUI$23$1(ChatLayoutUI$23 parent) {
        this.parent = parent;
    }

    /**
     * Posted through postRunOnUiThread once ChatLayoutUI$23 has stored the resume list result.
     */
    @Override // java.lang.Runnable
    public void run() {
        this.parent.chatLayoutUI.onShowResumeDialog();
    }
}
