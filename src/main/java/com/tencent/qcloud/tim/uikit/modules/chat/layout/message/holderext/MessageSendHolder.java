/*
 * Shows a plain text message body and applies the chat's optional font size and its left or right
 * font colour from properties. Nothing here sets the text itself; layoutVariableViews only makes
 * the text view visible and styles it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageSendHolder extends MessageContentHolder {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public TextView msgBodyText;

    public IChatLayout mChatLayout;

    public MessageSendHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_send;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Made visible on each bind, and the analytics agent is told of the change separately.
        msgBodyText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(msgBodyText, View.VISIBLE);

        // Zero means unset, so the layout's size is kept; a value such as 16 calls
        // setTextSize(16), which is read in sp units.
        if (properties.getChatContextFontSize() != 0) msgBodyText.setTextSize(properties.getChatContextFontSize());
        // Own messages take the right-side colour and others the left-side colour; a zero colour
        // again keeps the current one.
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) msgBodyText.setTextColor(properties.getRightChatContentFontColor());
        } else {
            if (properties.getLeftChatContentFontColor() != 0) msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
        }
    }
}
