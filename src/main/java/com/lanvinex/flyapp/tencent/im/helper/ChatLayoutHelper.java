package com.lanvinex.flyapp.tencent.im.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lanvinex.flyapp.liveroom.ShowLiveAudienceActivity;

import app.chat.custom.CustomButtonOneClickListener;
import app.chat.custom.CustomButtonTwoClickListener;

/**
 * 聊天页的示例扩展：自定义输入面板和直播消息的打开方式
 */
public class ChatLayoutHelper {
    public static final String TAG = "ChatLayoutHelper";

    /**
     * Opens the live room of a live message as an audience member.
     */
    public static void enterLive(LiveMessageInfo info) {
        Context context = TUIKit.getAppContext();
        if (context == null || info == null) {
            return;
        }
        Intent intent = new Intent(context, ShowLiveAudienceActivity.class);
        intent.putExtra("LiveId", info.roomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The app has no anchor screen, so the user's own live room cannot be reopened from here.
     */
    public static void startOwnLive(String nickName) {
        LogLog.i(TAG, "startOwnLive " + nickName);
        ToastUtil.toastShortMessage("请在主播端重新打开直播");
    }

    /**
     * 自定义输入面板：两个发送自定义消息的按钮
     */
    public static class CustomInputFragment extends BaseInputFragment {
        public ChatLayout chatLayout;

        public ChatLayout getChatLayout() {
            return chatLayout;
        }

        public void setChatLayout(ChatLayout chatLayout) {
            this.chatLayout = chatLayout;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            Button one = new Button(inflater.getContext());
            one.setText("自定义按钮1");
            one.setOnClickListener(new CustomButtonOneClickListener(this));
            Button two = new Button(inflater.getContext());
            two.setText("自定义按钮2");
            two.setOnClickListener(new CustomButtonTwoClickListener(this));
            layout.addView(one);
            layout.addView(two);
            return layout;
        }
    }
}
