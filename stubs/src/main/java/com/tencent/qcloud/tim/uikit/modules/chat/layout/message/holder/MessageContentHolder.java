// Stand-in for TUIKit's MessageContentHolder: a message row with the sender's avatar and the
// message in a bubble, on the right for the user's own messages and on the left for the peer's.
// Under the user's own messages it shows whether the peer has read them, or that sending failed.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Collections;

public abstract class MessageContentHolder extends MessageEmptyHolder {
    public UserIconView leftUserIcon;
    public UserIconView rightUserIcon;
    public LinearLayout msgContentLinear;
    public TextView statusText;

    public MessageContentHolder(View itemView, boolean isSelf) {
        super(itemView, isSelf);
    }

    @Override
    public void buildContent(LinearLayout root) {
        Context context = root.getContext();
        int iconSize = ScreenUtil.dip2px(41);
        int margin = ScreenUtil.dip2px(8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        leftUserIcon = new UserIconView(context);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        leftParams.rightMargin = margin;
        row.addView(leftUserIcon, leftParams);

        msgContentLinear = new LinearLayout(context);
        msgContentLinear.setOrientation(LinearLayout.VERTICAL);
        msgContentLinear.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        statusText.setTextColor(Color.GRAY);
        statusText.setVisibility(View.GONE);
        msgContentLinear.addView(statusText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(msgContentLinear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        rightUserIcon = new UserIconView(context);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        rightParams.leftMargin = margin;
        row.addView(rightUserIcon, rightParams);

        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        UserIconView icon = self ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        icon.setDefaultImageResId(properties.getAvatar() != 0 ? properties.getAvatar() : R.drawable.ic_avatar);
        String faceUrl = self ? TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl()
                : (msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl());
        if (!TextUtils.isEmpty(faceUrl)) {
            icon.setIconUrls(Collections.singletonList(faceUrl));
        }
        icon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });

        msgContentLinear.setGravity(self ? Gravity.RIGHT : Gravity.LEFT);
        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) msgContentFrame.getLayoutParams();
        frameParams.gravity = self ? Gravity.RIGHT : Gravity.LEFT;
        msgContentFrame.setLayoutParams(frameParams);
        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        msgContentFrame.setBackground(bubble == null ? null : bubble.getConstantState().newDrawable());
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });

        LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) statusText.getLayoutParams();
        statusParams.gravity = Gravity.RIGHT;
        statusText.setLayoutParams(statusParams);
        if (self && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(Color.RED);
            statusText.setText("发送失败");
        } else if (self && !msg.isLocal() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(Color.GRAY);
            statusText.setText(msg.isPeerRead() ? "已读" : "未读");
        } else {
            statusText.setVisibility(View.GONE);
        }
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);
}
