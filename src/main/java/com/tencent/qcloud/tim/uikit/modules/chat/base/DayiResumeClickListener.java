package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DayiResumeClickListener implements View.OnClickListener {
    public final DayiDialogRunnable parent;

    public DayiResumeClickListener(DayiDialogRunnable parent) {
        this.parent = parent;
    }

    /**
     * Handles the second action of the dialog built in DayiDialogRunnable. It launches target 5 with
     * id 0, the same as the dialog in SendResumeRunnable.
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
