// Stand-in for TUIKit's tips row: the message's text centred in a small grey bubble (notices,
// warnings, results of exchanges and agreements).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class MessageTipsHolder extends MessageEmptyHolder {
    public TextView mChatTipsTv;

    public MessageTipsHolder(View itemView) {
        super(itemView, false);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
        mChatTipsTv = new TextView(rootView.getContext());
        mChatTipsTv.setTextColor(Color.GRAY);
        mChatTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = ScreenUtil.dip2px(6);
        mChatTipsTv.setPadding(padding, padding / 2, padding, padding / 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        msgContentFrame.addView(mChatTipsTv, params);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble().getConstantState().newDrawable());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, properties.getTipsMessageFontSize());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        mChatTipsTv.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
    }
}
