/*
 * Shows the sender's own copy of an interview invitation. layoutVariableViews parses the message
 * JSON into InviteDetailData, fills in the position name and interview time, and uses the type
 * field to choose between the video and on-site icon and title. The parsed data stays on the
 * holder, so a tap on the body can open the invitation details through
 * IChatLayout.onInviteUserDetail. That happens only for an HR login.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;

public class MessageInviteInterviewSelf2Holder extends MessageContentHolder implements View.OnClickListener {
    public ImageView invite_icon;
    public TextView title;
    public TextView positionname;
    public TextView interview_time;
    public IChatLayout mChatLayout;
    /**
     * Replaced on every bind; the click handler passes this exact object on, so it reflects the
     * most recently bound message.
     */
    public InviteDetailData inviteDetailData;
    private MessageInfo mMessageInfo;
    private int mPosition;

    public MessageInviteInterviewSelf2Holder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite_interview_self2;
    }

    @Override
    public void initVariableViews() {
        invite_icon = rootView.findViewById(R.id.invite_icon);
        title = rootView.findViewById(R.id.title);
        positionname = rootView.findViewById(R.id.positionname);
        interview_time = rootView.findViewById(R.id.interview_time);
        // The body view is not kept in a field; onClick tells it apart by its id instead.
        rootView.findViewById(R.id.msg_body).setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        try {
            inviteDetailData = gson.fromJson(msg.getData(), InviteDetailData.class);
        } catch (Exception e) {
            e.printStackTrace();
            inviteDetailData = new InviteDetailData();
        }
        // Covers Gson returning null for empty data, alongside the exception path above, so the
        // getters below never run on null.
        if (inviteDetailData == null) {
            inviteDetailData = new InviteDetailData();
        }
        //职位名称
        positionname.setText(inviteDetailData.getPositionname());
        //面试时间
        interview_time.setText(inviteDetailData.getInterview_time());

        // Only type 1 is shown as a video invitation; every other value, including 0, is shown as
        // an on-site invitation.
        if (inviteDetailData.getType() == 1) {
            //直接面试邀请（视频面试）
            invite_icon.setBackgroundResource(R.drawable.ic_chat_invite_video_theme);
            title.setText("视频面试邀请");
        } else {
            //直接面试邀请（现场面试）
            invite_icon.setBackgroundResource(R.drawable.chat_msg_interview_outline_theme);
            title.setText("现场面试邀请");
        }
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
        if (v.getId() == R.id.msg_body) {
            // The login role is read at click time rather than cached, so a non-HR user's tap does
            // nothing beyond the VdsAgent call.
            if (UserInfo.getInstance().isHrLogin()) {
                //邀请详情
                mChatLayout.onInviteUserDetail(inviteDetailData);
            }
        }
    }
}
