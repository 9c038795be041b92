package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ShowResumeDialogRunnable implements Runnable {
    public final ResumeListCallback parent;

    public ShowResumeDialogRunnable(ResumeListCallback parent) {
        this.parent = parent;
    }

    /**
     * Posted through postRunOnUiThread once ResumeListCallback has stored the resume list result.
     */
    @Override // java.lang.Runnable
    public void run() {
        this.parent.chatLayoutUI.onShowResumeDialog();
    }
}
