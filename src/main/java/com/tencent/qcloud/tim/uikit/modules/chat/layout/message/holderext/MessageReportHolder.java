/*
 * Renders a report card for either a background check or an AI interview. The kind is chosen by
 * the report_type passed to the constructor, not by the message. The message JSON is parsed into a
 * ReportBean that supplies the warning text, the user name for the title and, on tap, the unique
 * tag and candidate id. Only an HR login reacts to taps, launching code 9 with a Bundle whose type
 * string matches the report kind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.userbean.ReportBean;

public class MessageReportHolder extends MessageContentHolder implements View.OnClickListener {
    /**
     * Values for mReportType: candidate selects the background check look, and any other value,
     * such as job_answer, selects the AI interview look.
     */
    public static final int candidate = 1;
    public static final int job_answer = 2;
    public View body;
    public TextView waring_msg, report_name;
    public ImageView report_type;
    public ReportBean bean;
    private MessageInfo mMessageInfo;
    private int mPosition;
    public ChatLayoutUI mChatLayout;
    public boolean isHR;
    /**
     * Set once in the constructor, so a given holder instance always shows the same report kind.
     */
    private int mReportType;

    public MessageReportHolder(View itemView, ChatLayoutUI chatLayout, int report_type) {
        super(itemView, false);
        mChatLayout = chatLayout;
        this.mReportType = report_type;
        isHR = UserInfo.getInstance().isHrLogin();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_report;
    }

    @Override
    public void initVariableViews() {
        waring_msg = rootView.findViewById(R.id.waring_msg);
        report_name = rootView.findViewById(R.id.report_name);
        report_type = rootView.findViewById(R.id.report_type);
        body = rootView.findViewById(R.id.msg_body);
        body.setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        try {
            // Gson may return null for empty data, and the catch clears the field; the null
            // check below covers both cases.
            bean = gson.fromJson(msg.getData(), ReportBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        if (bean == null) {
            bean = new ReportBean();
        }

        // Candidate reports use the top-right bordered background; all others use the top-left
        // resume background.
        if (mReportType == candidate) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);
        } else {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_left_resume);
        }


        waring_msg.setText(bean.getWaring_msg());

        if (bean.getUser_info() != null) {
            // The title is the username plus a suffix for the report kind, e.g. username "A" on a
            // candidate report gives "A的背调报告".
            report_name.setText(bean.getUser_info().getUsername() + (mReportType == candidate ? "的背调报告" : "的AI面试报告"));
        } else {
            report_name.setText("");
        }
        report_type.setBackgroundResource(mReportType == candidate ? R.drawable.ic_report_candidate : R.drawable.ic_report_job_answer);

    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Non-HR taps are ignored. The bundle type is "reference_check_report" for candidate and
        // "ai_interview_report" otherwise, and a null unique_tag is sent as an empty string.
        if (isHR) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mReportType == candidate ? "reference_check_report" : "ai_interview_report");
            bundle.putString("unique_tag", bean.getUnique_tag() == null ? "" : bean.getUnique_tag());
            bundle.putInt("candidate_id", bean.getCandidate_id());
            mChatLayout.onLaunch(9, bundle);
        }
    }
}
