/*
 * Hosts a chat panel for the conversation described by the "chatInfo" fragment argument. Every
 * resume rereads the arguments, builds the panel through initView unless the no-resume flag is
 * set, clears that flag, and then applies ChatLayoutHelper customization. The listeners attached
 * in initView receive this fragment. onActivityResult inserts a chosen group member into the
 * input. Voice playback stops on pause, and the chat is exited on destroy.
 */
package com.lanvinex.flyapp.tencent.im.chat;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.lanvinex.flyapp.R;

import app.chat.listeners.ChatBackClickListener;
import app.chat.listeners.ChatSettingClickListener;
import app.chat.listeners.MessageReEditClickListener;
import app.chat.listeners.MessageItemClickListener;
import app.chat.listeners.GroupMemberSelectListener;

import java.util.List;

public class ChatFragment extends BaseFragment {
    public static final String TAG = "ChatFragment";

    public ChatLayout chatLayout;
    public ChatInfo chatInfo;
    public TitleBarLayout titleBar;
    public View rootView;
    /**
     * Reread from the "chatStart" argument on each resume. It is false when the key is absent.
     */
    public boolean chatStart = false;

	/**
	 * Static accessor for another fragment's field. The argument is not null-checked.
	 */
	public static ChatLayout getChatLayout(ChatFragment chatFragment) {
		return chatFragment.chatLayout;
	}

	public static ChatInfo getChatInfo(ChatFragment chatFragment) {
		return chatFragment.chatInfo;
	}

	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatLayout is only assigned in initView, so it stays null if no resume ever got past the
        // chatInfo check.
        if (null != chatLayout) {
	        chatLayout.exitChat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the fragment is no longer in the foreground.
        AudioPlayer.getInstance().stopPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Assumes arguments were set. Reading them on every resume keeps chatInfo current with the
        // arguments.
        Bundle bundle = getArguments();
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        chatStart = bundle.getBoolean("chatStart");
        // Without chatInfo, neither view setup nor customization runs, and the no-resume flag
        // keeps its value.
        if(null == chatInfo){
            return;
        }
        // A set flag skips rebuilding for this one resume only, because it is cleared on the next
        // line.
        if (!isNoResume()) {
            initView();
        }
        setNoResume(false);

        ChatLayoutHelper.getInstance().setContext(getActivity()).customizeChatLayout(chatLayout, chatInfo);
    }

    private void initView() {
        // 从layout文件中获取聊天面板组件
        chatLayout = (ChatLayout) rootView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        chatLayout.initDefault();
        // 传入聊天参数初始化聊天面板
        chatLayout.setChatInfo(chatInfo, getActivity(), this);


        titleBar = chatLayout.getTitleBar();

        titleBar.setOnLeftClickListener(new ChatBackClickListener(this));

        // Only chats of type 1 get a right-button listener. For other types the right click is
        // left unset.
        if(chatInfo.getType() == 1){
            titleBar.setOnRightClickListener(new ChatSettingClickListener(this));//聊天设置
        }

        chatLayout.getMessageLayout().setOnMessageReEditClickListener(new MessageReEditClickListener(this));//消息编辑
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageItemClickListener(this));//消息单击

        // Member selection results come back through onActivityResult.
        chatLayout.getInputLayout().setStartActivityListener(new GroupMemberSelectListener(this)); //群成员选择

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 3 is handled. The selected member's name card and id are
        // inserted into the input. data is assumed non-null in that case.
        if (requestCode == 1) {
            if (resultCode == 3) {
                String groupMemberId = data.getStringExtra("user_id_select");
                String groupMemberName = data.getStringExtra("user_namecard_select");
                chatLayout.getInputLayout().updateInputText(groupMemberName, groupMemberId);
            }
        }
    }

    /**
     * Turns the aggregated mention type into the at-info bar text, or hides the bar when the type
     * is 0. Each visibility change is also reported to VdsAgent.
     */
    private void updateAtInfoView() {
        switch (computeAtInfoType(chatInfo.getAtInfoList())) {
            case 1:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chatLayout.getAtInfoLayout(), View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getHostActivity().getString(R.string.ui_at_me));
                break;
            case 2:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chatLayout.getAtInfoLayout(), View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getHostActivity().getString(R.string.ui_at_all));
                break;
            case 3:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chatLayout.getAtInfoLayout(), View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getHostActivity().getString(R.string.ui_at_all_me));
                break;
            default:
                chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chatLayout.getAtInfoLayout(), View.GONE);
                break;
        }
    }

    // 1 = @me, 2 = @all, 3 = both, 0 = none
    private int computeAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        // A null or empty list means no mentions, so 0 is returned without looping.
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }

        boolean atMe = false;
        boolean atAll = false;

        // Flags accumulate over the whole list. For example, one entry of type 1 and one of type 2
        // set both flags and return 3, as does a single type-3 entry. Entries of any other type
        // are ignored.
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == 1) {
                atMe = true;
            } else if (atInfo.getAtType() == 2) {
                atAll = true;
            } else if (atInfo.getAtType() == 3) {
                atMe = true;
                atAll = true;
            }
        }

        if (atMe && atAll) {
            return 3;
        } else if (atMe) {
            return 1;
        } else if (atAll) {
            return 2;
        }

        return 0;
    }

    /**
     * Returns getActivity(), which is null while the fragment is detached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }
}
