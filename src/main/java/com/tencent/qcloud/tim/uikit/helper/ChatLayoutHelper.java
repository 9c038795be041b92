/*
 * Provides one shared helper that builds a ChatInfo from a conversation entry and then styles a
 * ChatLayout for it. crateChat copies type, id, title and icons from a ConversationInfo.
 * customizeChatLayout combines the login role from UserInfo with the ChatInfo flags to pick the
 * title-bar button, bubble colours and input actions. Both customizeChatLayout and setContext
 * return the helper so calls can be chained, and the static isInvite flag is shared state that
 * crateChat flips on each call.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class ChatLayoutHelper {
    public static final String TAG = "ChatLayoutHelper";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static ChatLayoutHelper instance = new ChatLayoutHelper();

    public Context mContext;

    /**
     * Static, so every caller shares it; crateChat inverts it on each call, so it is false after
     * an even number of calls since class load and true after an odd number.
     */
    public static boolean isInvite = false;

    public static ChatLayoutHelper getInstance() {
        return instance;
    }

    /**
     * 根据会话信息创建 ChatInfo，并切换 isInvite 标记
     */
    public ChatInfo crateChat(ConversationInfo convertInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations map to the group type and every other conversation to one-to-one
        // chat.
        chatInfo.setType(convertInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(convertInfo.getId());
        chatInfo.setChatName(convertInfo.getTitle());
        chatInfo.setIconUrlList(convertInfo.getIconUrlList());
        isInvite = !isInvite;

        return chatInfo;
    }

    /**
     * 主要用于配置 ChatLayout 的功能项
     */
    public ChatLayoutHelper customizeChatLayout(ChatLayout chatLayout, ChatInfo chatInfo) {
        // Branches are tested in order and the first match wins; only the third, a regular user
        // chatting with a class organ, shows the right-hand group with a report icon, and every
        // other case hides it.
        if (UserInfo.getInstance().isUserLogin() && chatInfo.isHr()) {
            //隐藏标题栏右侧按钮
            TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
            titleBarLayout.getRightGroup().setVisibility(View.GONE);
        } else if (UserInfo.getInstance().isHrLogin() && chatInfo.isUser()) {
            TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
            titleBarLayout.getRightGroup().setVisibility(View.GONE);
        } else if (UserInfo.getInstance().isUserLogin() && chatInfo.isClassOrgan()) {
            TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
            titleBarLayout.setRightIcon(R.drawable.ic_report);
            titleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
        } else {
            TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
            titleBarLayout.getRightGroup().setVisibility(View.GONE);
        }

        MessageLayout mMessageLayout = chatLayout.getMessageLayout();
        mMessageLayout.setBackground(new ColorDrawable(0xFFF8F8F8));
        mMessageLayout.setAvatar(R.drawable.ic_avatar);
        mMessageLayout.setAvatarRadius(41);
        GradientDrawable right = new GradientDrawable();
        // Outgoing bubbles get a slightly different green only when a regular user chats with a
        // teacher.
        if (UserInfo.getInstance().isUserLogin() && chatInfo.isTeacher()) {
            right.setColor(0xFF0BAA82);
        } else {
            right.setColor(0xFF02B28B);
        }
        float dimension = ScreenUtil.dip2px(7);
        // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so the outgoing bubble keeps a square top-right corner; the incoming bubble
        // below squares its top-left corner instead.
        right.setCornerRadii(new float[]{dimension, dimension, 0, 0, dimension, dimension, dimension, dimension});
        mMessageLayout.setRightBubble(right);
        GradientDrawable left = new GradientDrawable();
        left.setColor(0xFFFFFFFF);
        left.setCornerRadii(new float[]{0, 0, dimension, dimension, dimension, dimension, dimension, dimension});
        mMessageLayout.setLeftBubble(left);

        mMessageLayout.setChatContextFontSize(15);
        mMessageLayout.setRightChatContentFontColor(0xFFFFFFFF);
        mMessageLayout.setLeftChatContentFontColor(0xFF333333);
        mMessageLayout.setChatTimeBubble(new ColorDrawable(0xFFF8F8F8));
        mMessageLayout.setChatTimeFontSize(12);
        mMessageLayout.setChatTimeFontColor(0xFF999999);
        GradientDrawable tipsBubble = new GradientDrawable();
        tipsBubble.setColor(0xFFEBEBEB);
        float cornerRadius = ScreenUtil.dip2px(3);
        tipsBubble.setCornerRadius(cornerRadius);

        mMessageLayout.setTipsMessageBubble(tipsBubble);
        mMessageLayout.setTipsMessageFontSize(13);
        mMessageLayout.setTipsMessageFontColor(0xFF666666);

        InputLayoutUI mInputLayout = chatLayout.getInputLayout();
        // File sending and video recording are turned off for every role, before the role check
        // below.
        mInputLayout.disableSendFileAction(true);
        mInputLayout.disableVideoRecordAction(true);

        if (!UserInfo.getInstance().isUserLogin()) {
            //非普通用户登录时允许发起视频通话
            mInputLayout.enableVideoCall();
        }
        // Returning the helper lets setContext and other calls be chained.
        return this;
    }

    public ChatLayoutHelper setContext(Context context) {
        // Only stored here; no method in this class reads it.
        this.mContext = context;
        return this;
    }

}
