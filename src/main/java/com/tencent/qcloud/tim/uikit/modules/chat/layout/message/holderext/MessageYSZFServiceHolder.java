/*
 * Renders a service-offer card from the message's JSON, showing a title, content, an icon chosen
 * by service type and a price line, and opens the service detail in the chat layout when the card
 * or its button is tapped. layoutViews parses the data on every bind, falls back to a placeholder
 * with an error title, and registers both click listeners again each time. onClick passes the chat
 * layout the bean from the latest bind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFServiceInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageYSZFServiceHolder extends MessageEmptyHolder implements View.OnClickListener {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public TextView title, desc, price, msg_btn;
    public ImageView icon;
    public View msg_layout;

    public YSZFServiceInfo bean;

    public ChatLayoutUI mChatLayout;

    public boolean isHR = false;

    public MessageYSZFServiceHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;

        isHR = UserInfo.getInstance().isHrLogin();
    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_yszf_service;
    }

    @Override
    public void initVariableViews() {
        title = rootView.findViewById(R.id.title);
        desc = rootView.findViewById(R.id.desc);
        price = rootView.findViewById(R.id.price);
        msg_layout = rootView.findViewById(R.id.msg_layout);
        msg_btn = rootView.findViewById(R.id.msg_btn);
        icon = rootView.findViewById(R.id.msg_icon);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);

        // Any exception during parsing is caught, and the raw data is logged under the class name.
        try {
            bean = gson.fromJson(msg.getData(), YSZFServiceInfo.class);
        } catch (Exception e) {
            LogLog.e(getClass().getName(), msg.getData());
            bean = null;
        }

        // Null also results from null or empty data; the placeholder gets a format-error title and
        // keeps YSZFServiceInfo's defaults for its other fields.
        if (bean == null) {
            bean = new YSZFServiceInfo();
            bean.setTitle("【格式错误】");
        }

        title.setText(bean.getTitle());
        desc.setText(bean.getContent());
        // Listeners are set on each bind rather than in initVariableViews; each call replaces the
        // previous listener.
        msg_layout.setOnClickListener(this);
        msg_btn.setOnClickListener(this);

        int icon_res = 0;
        // The null check is needed because a switch on a null String throws a
        // NullPointerException.
        if (bean.getType() != null) {
            // A null or unknown type leaves icon_res at 0, and the icon is then cleared.
            switch (bean.getType()) {
                case "ceping":
                    icon_res = R.drawable.ic_chat_ceping;
                    break;
                case "course":
                    icon_res = R.drawable.ic_chat_course;
                    break;
                case "resume_diagnosis":
                    icon_res = R.drawable.ic_chat_resume_diagnosis;
                    break;
                case "career_counseling":
                    icon_res = R.drawable.ic_chat_career_counseling;
                    break;
                case "resume_opt_jingying":
                    icon_res = R.drawable.ic_chat_resume_opt_jingying;
                    break;
                case "mock_interviews":
                    icon_res = R.drawable.ic_chat_mock_interviews;
                    break;
                default:
                    break;
            }
        }

        // Clearing the icon when no type matched stops a reused view from showing the previous
        // service's icon.
        if (icon_res != 0) {
            icon.setImageResource(icon_res);
        } else {
            icon.setImageDrawable(null);
        }
        // The price is wrapped in a coloured font tag and followed by a fixed unit suffix, so a
        // price of 99 shows 99 in that colour and then the suffix.
        price.setText(Html.fromHtml("<font color='#FE666D'>" + bean.getPrice() + "</font>元/份"));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Both the card layout and the button end here, so they open the same detail view.
        mChatLayout.onServiceDetail(bean);

    }
}
