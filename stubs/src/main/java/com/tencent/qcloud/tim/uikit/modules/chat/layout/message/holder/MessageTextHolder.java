// Stand-in for TUIKit's text message row: the app's text bubble (MessageSendHolder, which styles
// the text) with the message's text put in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageSendHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends MessageSendHolder {

    public MessageTextHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, chatLayout);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        super.layoutVariableViews(msg, position);
        msgBodyText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
    }
}
