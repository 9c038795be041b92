/*
 * Copies the text of a message the user chooses to re-edit back into the chat input box.
 */
package app.chat.listeners;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.lanvinex.flyapp.tencent.im.chat.ChatFragment;

/**
 * 消息编辑 监听
 */
public class MessageReEditClickListener implements MessageLayout.OnMessageReEditClickListener {

    public final ChatFragment fragment;

    public MessageReEditClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(View view, MessageInfo messageInfo) {
        // getTimMessage is dereferenced right away, so the message must carry an underlying
        // V2TIMMessage.
        V2TIMMessage timMessage = messageInfo.getTimMessage();

        V2TIMTextElem elem = timMessage.getTextElem();

        // Only text messages with a non-null text element are copied; any other element type
        // leaves the input unchanged.
        if(timMessage.getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                && elem != null){
            ChatFragment.getChatLayout(fragment).getInputLayout().setInputText(elem.getText());
        }

    }
}
