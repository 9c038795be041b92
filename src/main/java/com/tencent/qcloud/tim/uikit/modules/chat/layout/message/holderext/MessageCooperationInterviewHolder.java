/*
 * Shows a chat message card for a cooperation interview on a resume. layoutVariableViews parses
 * the message's JSON data into a CooperationInterviewBean, fills in the resume owner's name and a
 * status line, and keeps the bean for the click handler. layoutViews records the message, its
 * position and which side sent it before delegating to the base holder. onClick packs the bean's
 * ids, names, remark, forward source and that sender flag into a Bundle and hands it to the chat
 * layout's onHrResumeInfo.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.CooperationInterviewBean;

public class MessageCooperationInterviewHolder extends MessageContentHolder implements View.OnClickListener {

    public View body;
    public TextView msg_name,waring_msg;
    private MessageInfo mMessageInfo;
    private int mPosition;
    public ChatLayoutUI mChatLayout;
    public boolean isHR;
    /**
     * Parsed payload of the last bound message; onClick reads it, so a bind must have set it
     * before the card can be clicked.
     */
    public CooperationInterviewBean bean;
    private int mReportType;

    public MessageCooperationInterviewHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
        isHR = UserInfo.getInstance().isHrLogin();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_cooperation_interview;
    }

    @Override
    public void initVariableViews() {
        msg_name = rootView.findViewById(R.id.msg_name);
        waring_msg = rootView.findViewById(R.id.waring_msg);
        body = rootView.findViewById(R.id.msg_body);
        body.setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        try {
            bean = gson.fromJson(msg.getData(), CooperationInterviewBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        // Gson returns null for null or empty input, and the catch above clears the field,
        // so an empty bean keeps the getters below from running on null.
        if (bean == null) {
            bean = new CooperationInterviewBean();
        }
        // Without a status name, the message's extra object is shown as text. With one, status and
        // remark are joined, e.g. status name "A" and remark null give "【A】".
        if (TextUtils.isEmpty(bean.getAssess_status_name())) {
            waring_msg.setText(msg.getExtra().toString());
        } else {
            waring_msg.setText(String.format("【%s】%s",bean.getAssess_status_name(),bean.getRemark()==null?"":bean.getRemark()));
        }

        msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_left_resume);
        msg_name.setText(bean.getResume_user_name() + "的简历");
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        // isSelf is stored here because onClick forwards it to the next screen as the string
        // "true" or "false".
        isSelf = msg.isSelf();
        super.layoutViews(msg, position);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", bean.getUser_id());
        bundle.putString("from_user_id", bean.getFrom_user_id());
        bundle.putString("resume_user_id", bean.getResume_user_id());
        bundle.putString("resume_user_name", bean.getResume_user_name());
        bundle.putString("remark", bean.getRemark());
        bundle.putString("forward_source", bean.getForward_source());
        bundle.putString("isSelf", isSelf ? "true" : "false");

        int resume_id = bean.getResume_id();
        // The fixed 0, the int resume_id and the company resume id travel with the bundle to
        // onHrResumeInfo; an empty bean sends whatever default values it holds.
        mChatLayout.onHrResumeInfo(0, resume_id, bean.getCompany_resume_id(), bundle);
    }
}
