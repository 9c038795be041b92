/*
 * Finishes a resume send. On success it marks the user as having a company resume, refreshes
 * userView and sends the resume message. It then sends a video message if one was chosen.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;

public class SendResumeCallback implements OnCallBack<ResultBean> {
    public final ResumeDialogClickListener parent;
    /**
     * dataBean is the resume that was sent; video is the optional second item and may be null.
     */
    public final ResumeNewListBean.DataBean.ResumeListBean dataBean;
    public final ResumeNewListBean.DataBean.ResumeListBean video;

    public SendResumeCallback(ResumeDialogClickListener parent, ResumeNewListBean.DataBean.ResumeListBean resumeListBean, ResumeNewListBean.DataBean.ResumeListBean resumeListBean2) {
        this.parent = parent;
        this.dataBean = resumeListBean;
        this.video = resumeListBean2;
    }

    @Override // com.tencent.qcloud.tim.uikit.network.OnCallBack
    public void onResult(int code, String msg, ResultBean resultBean) {
        // On failure the message is shown as a short toast and nothing in the chat changes.
        if (code != 200) {
            this.parent.chatLayoutUI.toastShortMessage(msg);
            return;
        }
        // Any non-zero value makes the getCompany_resume_id() != 0 check in UserChatInfoCallback pass.
        this.parent.chatLayoutUI.usDataBean.setCompany_resume_id(100);
        this.parent.chatLayoutUI.setUserResume(this.parent.chatLayoutUI.userView);
        // The resume message is sent first. The video message waits for the preview lookup, so it
        // always arrives later.
        this.parent.chatLayoutUI.sendMessage(MessageFactory.createUserSend(this.dataBean), false);
        if (this.video != null) {
            ResumeNewListBean.DataBean.ResumeListBean resumeListBean = this.video;
            ChatLayoutUI.onPreviewVideo(resumeListBean.getQiniuId(), (videoCode, videoMsg, videoInfoBean) -> {
                // videoInfoBean is attached and sent whatever videoCode holds.
                resumeListBean.setObj(videoInfoBean);
                this.parent.chatLayoutUI.sendMessage(MessageFactory.createResumeVideoSend(resumeListBean), false);
            });
        }
    }
}
