// Stand-in for TUIKit's MessageListAdapter: the rows of the message list. Position 0 is an empty
// header, so message i is at position i + 1. The row type is the message's msgType, and the app's
// card holders are chosen from it.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsYSZFHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageCourseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageDirectInterviewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageDirectInterviewUserHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageExchangeHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageInviteInterviewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageInviteInterviewSelfHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageOfflineProtocolHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessagePositionHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageProtocolEditHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageProtocolHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageResumeHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageResumeVideoHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageYSZFQuestionHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageYSZFServiceHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = -99;
    /**
     * Added to the row type of the user's own message where own and received cards differ.
     */
    public static final int SELF_FLAG = 1 << 16;

    public MessageLayout mRecycleView;
    public ChatLayoutUI mChatLayout;
    public List<MessageInfo> mDataSource = new ArrayList<>();

    public MessageListAdapter(MessageLayout recycleView) {
        mRecycleView = recycleView;
    }

    public void setChatLayout(ChatLayoutUI chatLayout) {
        mChatLayout = chatLayout;
    }

    public void setDataSource(List<MessageInfo> dataSource) {
        mDataSource = dataSource == null ? new ArrayList<>() : dataSource;
        notifyDataSetChanged();
    }

    /**
     * null for the header and for positions outside the list.
     */
    public MessageInfo getItem(int position) {
        int index = position - 1;
        if (index < 0 || index >= mDataSource.size()) {
            return null;
        }
        return mDataSource.get(index);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo msg = getItem(position);
        if (msg == null) {
            return TYPE_HEADER;
        }
        return msg.getMsgType() + (msg.isSelf() ? SELF_FLAG : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        boolean self = (viewType & SELF_FLAG) != 0;
        int msgType = viewType & ~SELF_FLAG;
        View item = new LinearLayout(parent.getContext());
        ChatLayoutUI layout = mChatLayout;
        switch (msgType) {
            case 129:
            case 130:
            case 133:
            case 134:
                return new MessageExchangeHolder(item, layout);
            case 138:
            case 139:
                return new MessagePositionHolder(item, layout);
            case 141:
            case 142:
                return new MessageResumeHolder(item, layout, msgType == 142);
            case 144:
                return new MessageInviteInterviewHolder(item, layout);
            case 145:
                return new MessageInviteInterviewSelfHolder(item, layout);
            case 146:
            case 147:
                return new MessageProtocolHolder(item, layout);
            case 150:
            case 151:
                return new MessageProtocolEditHolder(item, layout, msgType == 151);
            case 160:
                return new MessageCourseHolder(item, layout);
            case 161:
                return new MessageResumeVideoHolder(item, layout);
            case 162:
                return new MessageYSZFQuestionHolder(item, layout);
            case 163:
                return new MessageYSZFServiceHolder(item, layout);
            case 164:
                return new MessageOfflineProtocolHolder(item, layout, 0);
            case 165:
                return new MessageOfflineProtocolHolder(item, layout, 2);
            case 166:
                return new MessageOfflineProtocolHolder(item, layout, 1);
            case 167:
                return self ? new MessageDirectInterviewHolder(item, layout) : new MessageDirectInterviewUserHolder(item, layout);
            case 253:
                return new MessageTipsYSZFHolder(item);
            case 131:
            case 132:
            case 135:
            case 136:
            case 137:
            case 143:
            case 148:
            case 149:
            case 152:
            case 153:
            case 254:
            case 255:
                return new MessageTipsHolder(item);
            default:
                return new MessageTextHolder(item, layout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageEmptyHolder) {
            MessageEmptyHolder messageHolder = (MessageEmptyHolder) holder;
            messageHolder.mAdapter = this;
            messageHolder.onItemClickListener = mRecycleView.getOnItemClickListener();
            messageHolder.layoutViews(getItem(position), position);
        }
    }
}
