/*
 * Dialog callback that ignores both arguments and calls chatLayoutUI.onShowResumeDialogUI each
 * time the dialog reports back.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;

public class ShowResumeDialogCallback implements DialogFactory.OnCallBack {
    public final ChatLayoutUI chatLayoutUI;

    public ShowResumeDialogCallback(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override // com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory.OnCallBack
    public void onCall(Object obj, String str) {
        this.chatLayoutUI.onShowResumeDialogUI();
    }
}
