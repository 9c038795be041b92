/*
 * Checks userHomeBean before a send. When it is null, a message dialog is shown whose confirm
 * action launches target 5 with id 0 and whose other action has no listener. Otherwise
 * onSendResume runs.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;

public class SendResumeRunnable implements Runnable {
    public final ChatLayoutUI chatLayoutUI;

    public SendResumeRunnable(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override
    public void run() {
        if (this.chatLayoutUI.userHomeBean == null) {
            DialogFactory.createMsgdDialog(this.chatLayoutUI.currentActivity, "投递需先完善简历哦", "", "暂不完善", R.color.text_color_gray, "立刻完善", view -> {
                VdsAgent.lambdaOnClick(view);
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                this.chatLayoutUI.onLaunch(5, bundle);
            }, null);
        } else {
            this.chatLayoutUI.onSendResume();
        }
    }
}
