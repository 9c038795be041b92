/*
 * Fills chatLayoutUI's HR-side state from a fetched HRChatBean, then starts up to two more
 * requests: one for the position detail and one for a resume. Each request raises
 * chatLayoutUI.requestIndex before it starts and calls dismissProgress when its response arrives.
 * Their callbacks write into shared chatLayoutUI fields and may send chat messages. A null bean
 * leaves every field untouched.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.network.HRRequest;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailData;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRChatBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRExtraBody;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;

public class HrChatInfoCallback implements OnCallBack<HRChatBean> {
    public final ChatLayoutUI chatLayoutUI;

    public HrChatInfoCallback(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override // com.tencent.qcloud.tim.uikit.network.OnCallBack
    public void onResult(int code, String msg, HRChatBean hRChatBean) {
        // On a null bean nothing runs, and dismissProgress is not called either.
        if (hRChatBean != null) {
            this.chatLayoutUI.hrDataBean = hRChatBean.getData();
            this.chatLayoutUI.hrExtraBody = new HRExtraBody(this.chatLayoutUI.hrDataBean);
            // initData and initHr run only after hrDataBean and hrExtraBody are assigned, because
            // initHr is handed the fresh hrDataBean.
            this.chatLayoutUI.initData(this.chatLayoutUI.getChatInfo());
            this.chatLayoutUI.initHr(this.chatLayoutUI.hrView, this.chatLayoutUI.hrDataBean);
            // hRPositionid comes from the layout and position_id from the server data. They are
            // compared later to decide whether a position card is sent.
            int hRPositionid = this.chatLayoutUI.getHRPositionid();
            int position_id = this.chatLayoutUI.hrDataBean.getPosition_id();
            if (hRPositionid != 0) {
                this.chatLayoutUI.mChatInfo.setPositionid(hRPositionid);
                this.chatLayoutUI.mChatInfo.setPositiontype(this.chatLayoutUI.getHRPositiontype());
                ChatLayoutUI ui = this.chatLayoutUI;
                // Raised before the request; the response lambda below calls dismissProgress on
                // both success and failure.
                ui.requestIndex++;
                // Clears any stored detail for this position id, so the old detail is not reused
                // while the request is pending.
                this.chatLayoutUI.setPositionDetailBean(hRPositionid, null);
                HRRequest.get_position_detail(hRPositionid, this.chatLayoutUI.getHRPositiontype(), (resultCode, positonTip, positionBean) -> {
                    this.chatLayoutUI.dismissProgress();
                    // On failure the tip is kept in positonTip and shown as a long toast. No
                    // detail is stored and no message is sent.
                    if (resultCode != 200) {
                        this.chatLayoutUI.positonTip = positonTip;
                        this.chatLayoutUI.toastLongMessage(positonTip);
                        return;
                    }
                    this.chatLayoutUI.hrPositionDetailBean = positionBean.getData();
                    if (this.chatLayoutUI.hasProtocol(this.chatLayoutUI.hrPositionDetailBean, this.chatLayoutUI.hrDataBean)) {
                        this.chatLayoutUI.addProtocoFileAction();
                    }
                    this.chatLayoutUI.setPositionDetailBean(hRPositionid, new PositionDetailData(this.chatLayoutUI.hrPositionDetailBean));
                    this.chatLayoutUI.updateHRPosition(hRPositionid);
                    // Sends a position card when there is no conversation yet or the position has
                    // changed. For example, stored 12 and current 15 sends a card; 15 and 15 in an
                    // existing conversation sends none.
                    if (!this.chatLayoutUI.hasConversation || position_id != hRPositionid) {
                        this.chatLayoutUI.sendMessage(MessageFactory.createPosition(this.chatLayoutUI.getPositionDetailBean()), false);
                    }
                });
            }
            // A company resume id of 0 falls back to the personal resume_id. When both are 0, no
            // resume request is made.
            if (this.chatLayoutUI.hrDataBean.getCompany_resume_id() == 0) {
                if (this.chatLayoutUI.hrDataBean.getResume_id() != 0) {
                    ChatLayoutUI ui = this.chatLayoutUI;
                    ui.requestIndex++;
                    HRRequest.hr_resume_info("" + this.chatLayoutUI.hrDataBean.getResume_id(), (resultCode, message, infoBean) -> {
                        this.chatLayoutUI.dismissProgress();
                        if (resultCode != 200) {
                            this.chatLayoutUI.toastLongMessage(message);
                            return;
                        }
                        this.chatLayoutUI.resumeInfoBean = infoBean.getData();
                        // The result is stored in both chatLayoutUI.resumeInfoBean and the static
                        // ChatFactory.hrResumeInfo, then rendered into hrView.
                        HRResumeInfoBean.DataBean hRResumeInfo = ChatFactory.hrResumeInfo = this.chatLayoutUI.resumeInfoBean;
                        this.chatLayoutUI.setResumeInfo(this.chatLayoutUI.hrView, hRResumeInfo);
                    });
                }
            } else {
                ChatLayoutUI ui = this.chatLayoutUI;
                ui.requestIndex++;
                HRRequest.hr_compnay_resume_detail("" + this.chatLayoutUI.hrDataBean.getCompany_resume_id(), (resultCode, message, infoBean) -> {
                    this.chatLayoutUI.dismissProgress();
                    if (resultCode != 200) {
                        this.chatLayoutUI.toastLongMessage(message);
                        return;
                    }
                    this.chatLayoutUI.resumeInfoBean = infoBean.getData();
                    HRResumeInfoBean.DataBean hRResumeInfo = ChatFactory.hrResumeInfo = this.chatLayoutUI.resumeInfoBean;
                    this.chatLayoutUI.setResumeInfo(this.chatLayoutUI.hrView, hRResumeInfo);
                });
            }
            // Called at once after the requests are started, apart from the calls each response
            // makes later.
            this.chatLayoutUI.dismissProgress();
        }
    }
}
