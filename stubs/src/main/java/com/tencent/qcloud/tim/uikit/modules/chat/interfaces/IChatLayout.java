// Stand-in for TUIKit's IChatLayout as this app extends it: the chat screen's parts and the
// actions its message cards and buttons call.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFServiceInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;
import com.tencent.qcloud.tim.uikit.network.bean.ProtocolData;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;

public interface IChatLayout {
    TitleBarLayout getTitleBar();

    InputLayout getInputLayout();

    MessageLayout getMessageLayout();

    NoticeLayout getNoticeLayout();

    TextView getAtInfoLayout();

    Activity getActivity();

    ChatInfo getChatInfo();

    void setChatInfo(ChatInfo chatInfo, Activity activity, BaseFragment fragment);

    void setParentLayout(Object parent);

    void initDefault();

    void loadMessages();

    void exitChat();

    void sendMessage(MessageInfo message, boolean retry);

    void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack);

    void onLaunch(int type, Bundle bundle);

    void onLaunchProtocol(int cmd, boolean personal, ProtocolData protocolData);

    void onCourseDetail(ClassInfo info);

    void onServiceDetail(YSZFServiceInfo info);

    void onHrResumeInfo();

    void onHrResumeInfo(int positionid, int resumeId, int companyResumeId, Bundle extras);

    void onInvite();

    void onInviteUser(InviteDetailData inviteDetailData);

    void onInviteUserDetail(InviteDetailData inviteDetailData);

    void onPersonInfo();

    void onSendResume();

    void onSetting();

    void onUsercompany();

    void onWechat(OnCallBack<ResultBean> callBack);
}
