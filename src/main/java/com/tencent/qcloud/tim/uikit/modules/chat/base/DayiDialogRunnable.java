/*
 * When run, builds a dialog on chatLayoutUI's current activity with two actions. The first action
 * is an inline lambda. The second is a DayiResumeClickListener that holds this runnable and
 * reaches chatLayoutUI through it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;

public class DayiDialogRunnable implements Runnable {
    /**
     * DayiResumeClickListener reads this field through its parent reference, so both dialog
     * actions act on the same layout.
     */
    public final ChatLayoutUI chatLayoutUI;

    public DayiDialogRunnable(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    /**
     * The first action launches target 10 with type "practice_list". The second action is handled
     * by DayiResumeClickListener.
     */
    @Override
    public void run() {
        DialogFactory.createDayiDialog(this.chatLayoutUI.currentActivity, view -> {
            VdsAgent.lambdaOnClick(view);
            Bundle bundle = new Bundle();
            bundle.putString("type", "practice_list");
            this.chatLayoutUI.onLaunch(10, bundle);
        }, new DayiResumeClickListener(this));
    }
}
