/*
 * Renders a message carrying a JSON array of questions as a vertical list of tappable rows, and
 * when a row in someone else's message is tapped, sends that question's id to the server for the
 * sender. layoutVariableViews parses the list, then clears and rebuilds msg_layout_list with one
 * inflated row per entry, tagging each row with its question object so onClick can recover it.
 * onClick uses mMessageInfo, which layoutViews stores before delegating to the parent.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFQuestionInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.UserRequest;

import java.util.ArrayList;
import java.util.List;

public class MessageYSZFQuestionHolder extends MessageContentHolder implements View.OnClickListener {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public TextView msg_title;
    public LinearLayout msg_layout_list;
    public View body;

    /**
     * Replaced on each bind, and never left null after one, since a parse failure and a null
     * result both become an empty list.
     */
    public List<YSZFQuestionInfo> list = new ArrayList<>();

    public ChatLayoutUI mChatLayout;

    public MessageYSZFQuestionHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_yszf_question;
    }

    @Override
    public void initVariableViews() {
        msg_title = rootView.findViewById(R.id.msg_title);
        msg_layout_list = rootView.findViewById(R.id.msg_layout_list);
        body = rootView.findViewById(R.id.msg_body);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Only own messages get the right-corner background; other messages keep whatever
        // background is already set.
        if (msg.isSelf()) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);
        }
        try {
            // The TypeToken supplies the generic List type, which a plain class literal cannot
            // carry because of erasure.
            list = (List<YSZFQuestionInfo>) gson.fromJson(msg.getData(), new TypeToken<List<YSZFQuestionInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        // Rows from the previous bind are removed first; otherwise rebinding would append a second
        // copy of every row.
        msg_layout_list.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(msg_layout_list.getContext());

        int position2 = 0;
        for (YSZFQuestionInfo bean : list) {
            // With a null parent, the row root's layout params from the XML are not applied.
            View view = inflater.inflate(R.layout.message_adapter_content_yszf_question_item, null);
            view.setTag(bean);
            view.setOnClickListener(this);
            // Only the first row shows its item_top view: with three questions, row 0 shows it and
            // rows 1 and 2 keep the item layout's default visibility.
            if (position2 == 0) {
                View itemTop = view.findViewById(R.id.item_top);
                itemTop.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemTop, View.VISIBLE);
            }
            position2++;
            ((TextView) view.findViewById(R.id.name)).setText(bean.getTitle());
            msg_layout_list.addView(view);
        }

    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        Object tag = v.getTag();
        if (tag instanceof YSZFQuestionInfo) {
            if (tag != null) {
                // Taps on the user's own message do nothing. For other messages, every occurrence
                // of teacher_ is removed from the sender id before the request, and null is passed
                // as the third argument.
                if (!mMessageInfo.isSelf()) {
                    YSZFQuestionInfo bean = (YSZFQuestionInfo) tag;
                    UserRequest.get_send_question(mMessageInfo.getFromUser().replace("teacher_", ""), bean.getId(), null);
                }
            }
        }
    }
}
