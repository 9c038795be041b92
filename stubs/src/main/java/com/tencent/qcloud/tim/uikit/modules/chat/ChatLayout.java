// Stand-in for TUIKit's ChatLayout: the one-to-one chat panel on top of the app's ChatLayoutUI.
// Opening a chat shows its history (through C2CChatManagerKit), messages are sent to the peer and
// added to the list, and the panel lets go of the chat when it closes.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;

public class ChatLayout extends ChatLayoutUI {

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Back on the title bar closes the screen until the host sets its own listener.
     */
    @Override
    public void initDefault() {
        getTitleBar().setOnLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo, Activity activity, BaseFragment fragment) {
        super.setChatInfo(chatInfo, activity, fragment);
        if (chatInfo == null) {
            return;
        }
        C2CChatManagerKit kit = C2CChatManagerKit.getInstance();
        kit.setCurrentChatInfo(chatInfo);
        kit.setMessagesChangedListener(messages -> getMessageLayout().setDataSource(messages));
        loadMessages();
    }

    /**
     * After the history is shown, a user opening a new chat with a training organ gets its
     * greeting.
     */
    @Override
    public void loadMessages() {
        C2CChatManagerKit.getInstance().loadChatMessages(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                initToSendMsg();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                toastShortMessage(errMsg);
            }
        });
    }

    @Override
    public void sendMessage(MessageInfo message, boolean retry) {
        sendMessage(message, retry, null);
    }

    @Override
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        super.sendMessage(message, retry);
        C2CChatManagerKit.getInstance().sendMessage(message, false, callBack);
    }

    @Override
    public void exitChat() {
        super.exitChat();
        AudioPlayer.getInstance().stopPlay();
        C2CChatManagerKit.getInstance().destroyChat();
    }

    /**
     * Opens the resume screen (launch 9) for the given ids, with any extra values the card adds.
     */
    @Override
    public void onHrResumeInfo(int positionid, int resumeId, int companyResumeId, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        bundle.putString("type", "resume");
        bundle.putInt("positionid", positionid);
        bundle.putInt("resume_id", resumeId);
        bundle.putInt("company_resume_id", companyResumeId);
        onLaunch(9, bundle);
    }

    /**
     * Opens the invitation screen with the invitation's details, as an HR sees them.
     */
    @Override
    public void onInviteUserDetail(InviteDetailData inviteDetailData) {
        onInviteUser(inviteDetailData);
    }
}
