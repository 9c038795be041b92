package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChatLayoutUI$21$1 implements View.OnClickListener {
    public final ChatLayoutUI$21 parent;

    public ChatLayoutUI$21$1(ChatLayoutUI$21 parent) {
        this.parent = parent;
    }

    /**
     * Handles the second action of the dialog built in ChatLayoutUI$21. It launches target 5 with
     * id 0, the same as the dialog in ChatLayoutUI$20.
     */
    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 0);
        this.parent.chatLayoutUI.onLaunch(5, bundle);
    }
}
