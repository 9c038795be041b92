/*
 * Fills usDataBean and userExtraBody, initialises userView and sends the source-name message. It
 * may then query the newest VIP combo and request the position detail, sending a position card
 * when needed. The position request raises requestIndex before it starts and calls dismissProgress
 * on its response.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailData;
import com.tencent.qcloud.tim.uikit.network.userbean.UserChatBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserExtraBody;

/**
 * Handles the user chat info result, mirroring HrChatInfoCallback for usDataBean. It adds a source
 * name message and a VIP package check. A null bean does nothing.
 */
public class UserChatInfoCallback implements OnCallBack<UserChatBean> {
    public final ChatLayoutUI chatLayoutUI;

    public UserChatInfoCallback(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override // com.tencent.qcloud.tim.uikit.network.OnCallBack
    public void onResult(int code, String msg, UserChatBean userChatBean) {
        if (userChatBean != null) {
            this.chatLayoutUI.usDataBean = userChatBean.getData();
            this.chatLayoutUI.userExtraBody = new UserExtraBody(this.chatLayoutUI.usDataBean);
            this.chatLayoutUI.initData(this.chatLayoutUI.getChatInfo());
            this.chatLayoutUI.initUser(this.chatLayoutUI.userView, this.chatLayoutUI.usDataBean);
            this.chatLayoutUI.sendSourceNameMsg();
            // The VIP query runs only when company_resume_id is non-zero and either
            // company_resume_status is 1 or isFirstReadNotBack is true.
            if (this.chatLayoutUI.usDataBean.getCompany_resume_id() != 0 && (this.chatLayoutUI.usDataBean.getCompany_resume_status() == 1 || this.chatLayoutUI.isFirstReadNotBack())) {
                UserRequest.get_user_newest_combo_vip((vipCode, vipMsg, vipPackageBean) -> {
                    // The result is handled on the UI thread. The package shows only when the data
                    // is non-null and isNotBuy is true; vipCode is not checked.
                    this.chatLayoutUI.postRunOnUiThread(() -> {
                        if (vipPackageBean != null && vipPackageBean.getData() != null && vipPackageBean.getData().isNotBuy()) {
                            this.chatLayoutUI.showVipPackage();
                        }
                    });
                });
            }
            int userPositionid = this.chatLayoutUI.getUserPositionid();
            int position_id = this.chatLayoutUI.usDataBean.getPosition_id();
            if (userPositionid != 0) {
                this.chatLayoutUI.mChatInfo.setPositionid(userPositionid);
                this.chatLayoutUI.mChatInfo.setPositiontype(this.chatLayoutUI.getUserPositiontype());
                ChatLayoutUI ui = this.chatLayoutUI;
                // Raised before the detail request, whose response calls dismissProgress on both
                // paths.
                ui.requestIndex++;
                this.chatLayoutUI.setPositionDetailBean(userPositionid, null);
                UserRequest.get_position_detail(userPositionid, this.chatLayoutUI.getUserPositiontype(), (resultCode, positonTip, userPositionBean) -> {
                    this.chatLayoutUI.dismissProgress();
                    if (resultCode != 200) {
                        this.chatLayoutUI.positonTip = positonTip;
                        this.chatLayoutUI.toastLongMessage(positonTip);
                        return;
                    }
                    // refreshPosition runs after the new detail is stored. Unlike the HR side, no
                    // protocol action is added.
                    this.chatLayoutUI.userPositionDetailBean = userPositionBean.getData();
                    this.chatLayoutUI.refreshPosition();
                    this.chatLayoutUI.setPositionDetailBean(userPositionid, new PositionDetailData(this.chatLayoutUI.userPositionDetailBean));
                    this.chatLayoutUI.updateUserPosition(userPositionid);
                    // Sends the card when there is no conversation yet or the server's position_id
                    // differs from the layout's id.
                    if (!this.chatLayoutUI.hasConversation || position_id != userPositionid) {
                        this.chatLayoutUI.sendMessage(MessageFactory.createPosition(this.chatLayoutUI.getPositionDetailBean()), false);
                    }
                });
            }
            // Runs at once, before any of the started requests respond.
            this.chatLayoutUI.dismissProgress();
        }
    }
}
