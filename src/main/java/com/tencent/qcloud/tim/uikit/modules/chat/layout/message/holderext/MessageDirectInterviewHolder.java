/*
 * Renders a direct interview invitation card from JSON message data, showing the position, start
 * and end times, contact and phone. layoutViews records the message and position, then the base
 * class calls layoutVariableViews. That method parses the data into directDetailData, fills the
 * text fields, and picks the icon and title from the interview's expand type. The card never
 * leaves directDetailData or its position null once layout has run, and getInterviewType depends
 * on that.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.DirectDetailData;

public class MessageDirectInterviewHolder extends MessageContentHolder implements View.OnClickListener {

    public static final String TAG = "com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext.MessageDirectInterviewHolder";

    public DirectDetailData directDetailData;

    public ImageView invite_icon;
    public TextView title;
    public TextView positionname;
    public TextView interview_start_time, interview_end_time, contact, phone, change;

    public MessageInfo mMessageInfo;
    public int mPosition;
    public IChatLayout mChatLayout;

    public MessageDirectInterviewHolder(View itemView, IChatLayout chatLayout) {
        super(itemView,false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_direct_interview;
    }

    @Override
    public void initVariableViews() {
        invite_icon = rootView.findViewById(R.id.invite_icon);
        title = rootView.findViewById(R.id.title);
        positionname = rootView.findViewById(R.id.positionname);
        interview_start_time = rootView.findViewById(R.id.start_time);
        interview_end_time = rootView.findViewById(R.id.end_time);
        contact = rootView.findViewById(R.id.contact);
        phone = rootView.findViewById(R.id.phone);
        change = rootView.findViewById(R.id.change);
        rootView.findViewById(R.id.msg_layout);
    }


    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clearing the frame's background makes the card's own layout supply its look, for sent
        // and received messages alike.
        msgContentFrame.setBackground(null);

        // Any parse exception, or a null result from Gson on null or empty data, falls back to an
        // empty DirectDetailData, so the later getters always have an object.
        try {
            directDetailData = gson.fromJson(msg.getData(), DirectDetailData.class);
        } catch (Exception e) {
            e.printStackTrace();
            directDetailData = new DirectDetailData();
        }
        if (directDetailData == null) {
            directDetailData = new DirectDetailData();
        }
        // Two differently named position fields may carry the name. positionname is preferred, and
        // position_name is used only when positionname is null or empty.
        if (TextUtils.isEmpty(directDetailData.getPositionname())){
            positionname.setText(directDetailData.getPosition_name());
        }else {
            positionname.setText(directDetailData.getPositionname());
        }
        interview_start_time.setText(directDetailData.getInterview_start_time());
        interview_end_time.setText(directDetailData.getInterview_end_time());
        contact.setText(directDetailData.getContact());
        phone.setText(directDetailData.getPhone());

        // Type 1 selects the video icon and title, and type 2 the voice one. Any other value shows
        // a generic online interview title and leaves the icon as it was.
        if (getInterviewType() == 1) {
            invite_icon.setBackgroundResource(R.drawable.ic_chat_invite_video_white);
            title.setText("面试邀请·视频面试");
        } else if (getInterviewType() == 2) {
            invite_icon.setBackgroundResource(R.drawable.chat_msg_interview_outline);
            title.setText("面试邀请·语音面试");
        } else {
            title.setText("线上面试邀请");
        }
        // Replaces a missing position with an empty PositionBean and stores it back, so code
        // reading directDetailData.getPosition() after layout never gets null.
        DirectDetailData.PositionBean positionBean = directDetailData.getPosition();
        if (positionBean == null) {
            positionBean = new DirectDetailData.PositionBean();
        }
        directDetailData.setPosition(positionBean);

    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    /**
     * Only reports the click to the analytics agent; no other action is taken.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * Reads the parsed data directly, so it may only be called after layoutVariableViews has set
     * directDetailData.
     */
    public int getInterviewType() {
        return directDetailData.getInterview_expand_type();
    }
}
