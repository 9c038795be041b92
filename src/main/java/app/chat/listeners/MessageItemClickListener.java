/*
 * Handles message-list touches: a long press opens the item pop menu, and a tap on an avatar opens
 * a screen chosen by who sent the message and by the chat type.
 */
package app.chat.listeners;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.lanvinex.flyapp.tencent.im.chat.ChatFragment;

/**
 * 消息列表 点击监听
 */
public class MessageItemClickListener implements MessageLayout.OnItemClickListener {

    public final ChatFragment fragment;

    public MessageItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        // The menu gets position minus one, e.g. a long press reported at position 3 shows the
        // menu for index 2.
        ChatFragment.getChatLayout(fragment).getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

        // A null message is ignored rather than dereferenced below.
        if (messageInfo == null) {
            return;
        }

        if (messageInfo.isSelf()) {
            ChatFragment.getChatLayout(fragment).onPersonInfo();
        } else {
            // isUser is checked before isHr; if neither holds, tapping another person's avatar
            // does nothing.
            if (ChatFragment.getChatInfo(fragment).isUser()) {
                ChatFragment.getChatLayout(fragment).onHrResumeInfo();

            } else if (ChatFragment.getChatInfo(fragment).isHr()) {
                ChatFragment.getChatLayout(fragment).onUsercompany();
            }
        }
    }
}
