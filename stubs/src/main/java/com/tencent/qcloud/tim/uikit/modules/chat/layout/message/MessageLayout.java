// Stand-in for TUIKit's MessageLayout: the chat's message list. It shows the messages of the open
// chat (kept by C2CChatManagerKit), newest at the bottom, and hands taps to the chat's listeners.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends MessageLayoutUI {
    public MessageListAdapter mAdapter;
    public OnItemClickListener mOnItemClickListener;
    public OnMessageReEditClickListener mOnMessageReEditClickListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * Told when the user taps "re-edit" on a message.
     */
    public interface OnMessageReEditClickListener {
        void onMessageClick(View view, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        mAdapter = new MessageListAdapter(this);
        setAdapter(mAdapter);
    }

    public void setChatLayout(ChatLayoutUI chatLayout) {
        mAdapter.setChatLayout(chatLayout);
    }

    public void setDataSource(List<MessageInfo> messages) {
        mAdapter.setDataSource(messages);
        scrollToEnd();
    }

    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    public void scrollToEnd() {
        if (mAdapter.getItemCount() > 0) {
            scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        refresh();
    }

    public void setOnMessageReEditClickListener(OnMessageReEditClickListener listener) {
        mOnMessageReEditClickListener = listener;
    }

    /**
     * The menu of a message: copy for text, delete for every message, and re-edit for the user's
     * own text. index is the message's place in the list.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        final V2TIMMessage timMessage = messageInfo.getTimMessage();
        final boolean isText = messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT;
        final List<String> items = new ArrayList<>();
        if (isText) {
            items.add("复制");
        }
        items.add("删除");
        if (isText && messageInfo.isSelf() && mOnMessageReEditClickListener != null) {
            items.add("重新编辑");
        }
        new PopupList(getContext()).show(view, items, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                String item = items.get(position);
                if ("复制".equals(item)) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                    ToastUtil.toastShortMessage("已复制");
                } else if ("删除".equals(item)) {
                    C2CChatManagerKit.getInstance().deleteMessage(index, messageInfo);
                } else if ("重新编辑".equals(item) && timMessage != null) {
                    mOnMessageReEditClickListener.onMessageClick(contextView, messageInfo);
                }
            }
        });
    }
}
