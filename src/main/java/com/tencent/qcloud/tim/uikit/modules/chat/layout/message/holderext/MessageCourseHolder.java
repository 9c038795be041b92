/*
 * Shows a course card inside a chat message, with an image, a title and a price taken from a
 * ClassInfo. layoutViews records the message and position, then the base class calls
 * layoutVariableViews to fill the card. Tapping the card body passes the ClassInfo from the most
 * recent layout to the IChatLayout's onCourseDetail.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 课程消息类型
 */
public class MessageCourseHolder extends MessageContentHolder implements View.OnClickListener {

    public ShadeImageView msg_icon;
    public TextView msg_title;
    public TextView msg_price;
    public View body;
    public ClassInfo bean;

    public MessageInfo mMessageInfo;
    public int mPosition;
    public IChatLayout mChatLayout;

    public MessageCourseHolder(View itemView, IChatLayout chatLayout) {
        super(itemView,false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_course;
    }

    @Override
    public void initVariableViews() {
        msg_icon = rootView.findViewById(R.id.msg_icon);
        msg_title = rootView.findViewById(R.id.msg_title);
        msg_price = rootView.findViewById(R.id.msg_price);
        body =  rootView.findViewById(R.id.msg_body);
        body.setOnClickListener(this);
    }


    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Only messages sent by the user get the bordered white background here.
        if (msg.isSelf()) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);
        }
        // Resetting the field keeps data from a previously bound message from surviving a failed
        // parse.
        bean = null;
        try {
            // Gson returns null for null or empty input, and a malformed string throws
            // JsonSyntaxException; both cases leave bean null.
            bean = gson.fromJson(msg.getData(), ClassInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Fallback order: the parsed message data first, then the message's own ClassInfo, then an
        // empty ClassInfo, so the lines below never see a null bean.
        if (bean==null){
            if (msg.getClassInfo()!=null){
                bean = msg.getClassInfo();
            }else {
                bean = new ClassInfo();
            }
        }
        msg_title.setText(bean.getTitle());
        // A missing price is concatenated as text, so an empty ClassInfo shows "¥null" if its
        // getter returns null.
        msg_price.setText("¥"+bean.getPresent_price());
        GlideEngine.loadImage(msg_icon,bean.getImg(),null);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    /**
     * Uses the bean set by the last layoutVariableViews call, so a click always refers to the
     * course currently shown.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        mChatLayout.onCourseDetail(bean);
    }
}
