/*
 * Renders a tip row whose text is the message's extra value, converted to a string and displayed
 * as HTML. msg.getExtra() must be non-null, because toString is called on it directly.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTipsYSZFHolder extends MessageEmptyHolder{

    public TextView mChatTipsTv;

    public MessageTipsYSZFHolder(View itemView) {
        super(itemView,false);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips_yszf;
    }

    @Override
    public void initVariableViews() {
        mChatTipsTv = rootView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        mChatTipsTv.setText(Html.fromHtml(msg.getExtra().toString()));
    }
}
