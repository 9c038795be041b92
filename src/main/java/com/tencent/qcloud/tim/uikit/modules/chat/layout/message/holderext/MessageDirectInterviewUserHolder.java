/*
 * Renders an online interview invitation card. The message's JSON data is parsed into
 * DirectDetailData, whose position name, start and end times, contact and phone fill the card, and
 * whose interview_expand_type picks the icon and title. Parsing failures and null results fall
 * back to an empty DirectDetailData, so the setters always get an object. layoutViews keeps the
 * message and adapter position before delegating to the base holder, and clicks are only passed to
 * VdsAgent.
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

public class MessageDirectInterviewUserHolder extends MessageContentHolder implements View.OnClickListener {
    public final static String TAG = MessageDirectInterviewUserHolder.class.getName();
    public ImageView invite_icon;
    public TextView title;
    public TextView positionname;
    public TextView interview_start_time;
    public TextView interview_end_time;
    public TextView contact;
    public TextView phone;
    public TextView change;
    public IChatLayout mChatLayout;
    /**
     * Set on each bind and read by getInterviewType. At the end of every bind its position is
     * replaced with a non-null PositionBean.
     */
    public DirectDetailData directDetailData;
    private MessageInfo mMessageInfo;
    private int mPosition;

    public MessageDirectInterviewUserHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    /**
     * Reads directDetailData, so it is only valid after layoutVariableViews has assigned it for
     * the current message.
     */
    public int getInterviewType() {
        return directDetailData.getInterview_expand_type();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_direct_interview_user;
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
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Removes any background on msgContentFrame for this card type.
        msgContentFrame.setBackground(null);

        try {
            directDetailData = gson.fromJson(msg.getData(), DirectDetailData.class);
        } catch (Exception e) {
            e.printStackTrace();
            directDetailData = new DirectDetailData();
        }
        if (directDetailData == null) {
            directDetailData = new DirectDetailData();
        }
        //职位名称
        if (TextUtils.isEmpty(directDetailData.getPositionname())) {
            // The payload carries two name fields. positionname wins when non-empty; otherwise
            // position_name is shown, e.g. positionname "" and position_name "X" display "X".
            positionname.setText(directDetailData.getPosition_name());
        } else {
            positionname.setText(directDetailData.getPositionname());
        }


        //面试开始时间
        interview_start_time.setText(directDetailData.getInterview_start_time());
        //面试结束时间
        interview_end_time.setText(directDetailData.getInterview_end_time());
        contact.setText(directDetailData.getContact());
        phone.setText(directDetailData.getPhone());

        // Type 1 gets the video icon and title, and type 2 the voice icon and title. Any other
        // value only sets the generic online interview title.
        if (getInterviewType() == 1) {
            invite_icon.setBackgroundResource(R.drawable.ic_chat_invite_video_white);
            title.setText("面试邀请·视频面试");
        } else if (getInterviewType() == 2) {
            invite_icon.setBackgroundResource(R.drawable.chat_msg_interview_outline);
            title.setText("面试邀请·语音面试");
        } else {
            title.setText("线上面试邀请");
        }

        //职位对象
        DirectDetailData.PositionBean position1 = directDetailData.getPosition();
        // Replaces a missing position object with an empty PositionBean and stores it back, so a
        // later getPosition() on this holder's data is non-null.
        if (position1 == null) {
            position1 = new DirectDetailData.PositionBean();
        }
        directDetailData.setPosition(position1);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Message and adapter position are kept on the holder before the base class lays out the
        // row.
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }
}
