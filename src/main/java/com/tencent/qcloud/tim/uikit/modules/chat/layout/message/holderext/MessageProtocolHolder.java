/*
 * Renders a chat message whose data is JSON for a ProtocolData card, showing position, salary,
 * time and address under a fixed heading, and passes the parsed object to the chat layout when the
 * card's button is tapped. initVariableViews finds the views once and registers the button
 * listener, while layoutViews reparses the message on every bind, so bean always reflects the last
 * bound message. onClick passes whatever bean the latest layoutViews call left.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.ProtocolData;

public class MessageProtocolHolder extends MessageEmptyHolder implements View.OnClickListener {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public TextView title, position_name, salary_name, time, address, msg_btn;
    public View msg_layout;

    /**
     * Replaced on every bind, and never null after the first layoutViews call, because a failed or
     * empty parse falls back to a placeholder object.
     */
    public ProtocolData bean;

    public IChatLayout mChatLayout;


    public MessageProtocolHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_protocol;
    }

    @Override
    public void initVariableViews() {
        title = rootView.findViewById(R.id.title);
        position_name = rootView.findViewById(R.id.position_name);
        salary_name = rootView.findViewById(R.id.salary_name);
        time = rootView.findViewById(R.id.time);
        address = rootView.findViewById(R.id.address);
        msg_layout = rootView.findViewById(R.id.msg_layout);
        msg_btn = rootView.findViewById(R.id.msg_btn);

        // Only msg_btn is registered, so the id check in onClick passes only for it; registration
        // happens once per holder, not once per bind.
        msg_btn.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);

        // Any exception while parsing, including malformed JSON, is caught and treated the same as
        // absent data.
        try {
            bean = gson.fromJson(msg.getData(), ProtocolData.class);
        } catch (Exception e) {
            bean = null;
        }

        // Null covers both a failed parse and null or empty data; the placeholder gets a
        // format-error title and keeps ProtocolData's defaults for the other fields.
        if (bean == null) {
            bean = new ProtocolData();
            bean.setTitle("【格式错误】");
        }

        // The heading is a fixed string that does not depend on bean; the four fields below come
        // straight from the parsed object.
        title.setText("实习协议");
        position_name.setText(bean.getPosition_name());
        salary_name.setText(bean.getSalary());
        time.setText(bean.getTime());
        address.setText(bean.getAddress());

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.msg_btn) {
            // An HR login opens the protocol flow with true and an ordinary user login with false,
            // both with -1 as the first argument; when neither check passes, the tap does nothing.
            if (UserInfo.getInstance().isHrLogin()) {
                mChatLayout.onLaunchProtocol(-1, true, bean);
            } else if (UserInfo.getInstance().isUserLogin()) {
                mChatLayout.onLaunchProtocol(-1, false, bean);
            }
        }
    }

}
