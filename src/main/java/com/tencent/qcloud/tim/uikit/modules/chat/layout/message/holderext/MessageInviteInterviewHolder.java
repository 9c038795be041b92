/*
 * Shows an interview invitation card built from the message's JSON and opens a detail screen on
 * tap. layoutViews stores the message and runs the superclass binding. It then parses the message
 * data with the inherited gson into InviteDetailData and fills the invitation and job fields. Type
 * 1 is shown as a video interview with its remark, and any other type as an on-site interview with
 * its address. The parsed object is kept in a field so onClick can pass its application id to the
 * chat layout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;

import java.util.Arrays;
import java.util.List;

/**
 *  面试邀请消息
 */
public class MessageInviteInterviewHolder extends MessageEmptyHolder implements View.OnClickListener{

    /**
     * Chat layout used only to launch the detail screen from onClick.
     */
    public IChatLayout mChatLayout;
    public MessageInfo mMessageInfo;
    public int mPosition;
    public ImageView invite_icon;
    public TextView interview_time;
    public TextView title;
    public TextView positionname;
    public TextView contact;
    public TextView phone;
    public TextView position_name;
    public TextView invite_text;
    public TextView textarea;
    public UserIconView logo;
    public TextView shortname;
    public TextView salaryid;
    public TextView desc;
    public TextView btn_detail;
    /**
     * Parsed invitation from the most recent layoutViews; onClick reads its application id.
     */
    public InviteDetailData inviteDetailData;

    public MessageInviteInterviewHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite_interview;
    }

    @Override
    public void initVariableViews() {
        invite_icon = rootView.findViewById(R.id.invite_icon);
        title = rootView.findViewById(R.id.title);
        positionname = rootView.findViewById(R.id.positionname);
        position_name = rootView.findViewById(R.id.position_name);
        interview_time = rootView.findViewById(R.id.interview_time);
        contact = rootView.findViewById(R.id.contact);
        phone = rootView.findViewById(R.id.phone);
        textarea = rootView.findViewById(R.id.textarea);
        invite_text = rootView.findViewById(R.id.invite_text);
        logo = rootView.findViewById(R.id.logo);
        shortname = rootView.findViewById(R.id.shortname);
        salaryid = rootView.findViewById(R.id.salaryid);
        desc = rootView.findViewById(R.id.desc);
        btn_detail = rootView.findViewById(R.id.btn_detail);
        // Only the detail button is wired to this holder's click handler.
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);

        // A parse error is printed and clears the data. Gson returns null for null or empty data,
        // which the check below covers.
        try {
            inviteDetailData = gson.fromJson(msg.getData(), InviteDetailData.class);
        } catch (Exception e){
            e.printStackTrace();
            inviteDetailData = null;
        }
        // An empty InviteDetailData takes the place of a failed or null parse, so the getters
        // below and onClick never dereference null.
        if(inviteDetailData == null){
            inviteDetailData = new InviteDetailData();
        }

        positionname.setText(inviteDetailData.getPositionname());
        // The position name is shown in two places on the card.
        position_name.setText(inviteDetailData.getPositionname());
        interview_time.setText(inviteDetailData.getInterview_time());
        contact.setText(inviteDetailData.getContact());
        phone.setText(inviteDetailData.getPhone());

        // Any type other than 1 takes the on-site branch, which shows the interview address where
        // a video invite shows its remark.
        if (inviteDetailData.getType() == 1) { //线上面试邀请
            invite_icon.setBackgroundResource(R.drawable.ic_chat_invite_video_red);
            title.setText("视频面试邀请");
            invite_text.setText("备注信息：");
            textarea.setText(inviteDetailData.getRemark());
        } else { //线下面试邀请
            invite_icon.setBackgroundResource(R.drawable.chat_msg_interview_outline_self);
            invite_text.setText("面试地址：");
            textarea.setText(inviteDetailData.getInterview_address());
            title.setText("线下面试邀请");
        }

        InviteDetailData.PositionBean positionBean = inviteDetailData.getPosition();
        // A missing position block is replaced by an empty one so the job fields below can still
        // be read.
        if(positionBean == null){
            positionBean = new InviteDetailData.PositionBean();
        }
        // The default avatar is set first; a logo URL, when present, is then given to the icon
        // view through Arrays.asList.
        logo.setDefaultImageResId(R.drawable.ic_hr_me_avatar);
        if(positionBean.getLogo() != null){
            List<String> urls = Arrays.asList(positionBean.getLogo());
            logo.setIconUrls(urls);
        }
        shortname.setText(positionBean.getShortname());
        salaryid.setText(positionBean.getSalaryid());
        // Joins area, class and education with vertical bars; for example, A, B and C give "A | B
        // | C".
        String desc = String.format("%s | %s | %s", positionBean.getAreaid(), positionBean.getClassid(), positionBean.getEducationid());
        this.desc.setText(desc);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_detail) {
            Bundle bundle = new Bundle();
            // The chat layout receives launch code 11 with the invitation's application id under
            // the key application_id.
            bundle.putInt("application_id", inviteDetailData.getApplication_id());
            mChatLayout.onLaunch(11, bundle);
        }
    }
}
