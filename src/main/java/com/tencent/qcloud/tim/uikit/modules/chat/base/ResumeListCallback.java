/*
 * Stores the resume list result in chatLayoutUI, then posts a ShowResumeDialogRunnable to the UI
 * thread.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;

public class ResumeListCallback implements OnCallBack<ResumeNewListBean> {
    public final ChatLayoutUI chatLayoutUI;

    public ResumeListCallback(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override // com.tencent.qcloud.tim.uikit.network.OnCallBack
    public void onResult(int code, String msg, ResumeNewListBean resumeNewListBean) {
        // A null bean sets dataBeanList to null, and the message falls back to the callback's msg.
        this.chatLayoutUI.dataBeanList = resumeNewListBean == null ? null : resumeNewListBean.getData();
        this.chatLayoutUI.resumeMessage = resumeNewListBean != null ? resumeNewListBean.getMessage() : msg;
        this.chatLayoutUI.postRunOnUiThread(new ShowResumeDialogRunnable(this));
    }
}
