/*
 * Binds a chat message whose JSON data is a ProtocolData, using one of two layouts chosen by
 * isSelf. The sender's compact card opens the protocol for a signed-in user. The receiver's full
 * card has agree and reject buttons, and its body opens the protocol for HR. The static
 * ChatFactory.firstProtocolId keeps the id of the first protocol bound while it is zero. The
 * buttons stay enabled only on the card whose id matches it and whose message has no local answer
 * flag yet. A button click sets a flag bit on the underlying message, disables both buttons and
 * passes the bean to onLaunchProtocol.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.ProtocolData;

public class MessageProtocolEditHolder extends MessageContentHolder implements View.OnClickListener {

    public MessageInfo mMessageInfo;
    public int mPosition;
    public IChatLayout mChatLayout;

    public ProtocolData bean;

    public TextView title;
    public TextView position_name;
    public TextView salary_name;
    public TextView time;
    public TextView address;

    public View body;
    public TextView msgAgree;
    public TextView msgReject;

    public boolean isHR = false;

    public MessageProtocolEditHolder(View itemView, IChatLayout chatLayout, boolean isSelf) {
        super(itemView, isSelf);
        mChatLayout = chatLayout;
        LogLog.e("MessageResumeHolder", this.isSelf + "");
        isHR = UserInfo.getInstance().isHrLogin();
    }

    @Override
    public int getVariableLayout() {
        LogLog.e("MessageResumeHolder", isSelf + "");
        if (isSelf) {
            return R.layout.message_adapter_content_protocol_edit_self;
        } else {
            return R.layout.message_adapter_content_protocol_edit;
        }
    }

    @Override
    public void initVariableViews() {
        // The self layout looks up no salary, time, address or button views. Those fields stay
        // null for self cards, and only the other branch touches them.
        if (isSelf) {
            title = rootView.findViewById(R.id.title);
            position_name = rootView.findViewById(R.id.position_name);
            body = rootView.findViewById(R.id.msg_body);
            body.setOnClickListener(this);
        } else {
            title = rootView.findViewById(R.id.title);
            position_name = rootView.findViewById(R.id.position_name);
            salary_name = rootView.findViewById(R.id.salary_name);
            time = rootView.findViewById(R.id.time);
            address = rootView.findViewById(R.id.address);

            body = rootView.findViewById(R.id.msg_layout);
            msgAgree = rootView.findViewById(R.id.msg_agree);
            msgAgree.setOnClickListener(this);
            msgReject = rootView.findViewById(R.id.msg_reject);
            msgReject.setOnClickListener(this);
            body.setOnClickListener(this);
        }
    }

    /**
     * Only used on the non-self layout, where both buttons exist.
     */
    public void disEnabled() {
        msgReject.setEnabled(false);
        msgAgree.setEnabled(false);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {

        // Clearing bean first keeps a failed parse from leaving the previous message's data. On
        // failure or a null result, an empty ProtocolData is used.
        bean = null;
        try {
            bean = gson.fromJson(msg.getData(), ProtocolData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean == null) {
            bean = new ProtocolData();
        }

        // The static field is shared by all holders, so the first protocol bound while it is 0 is
        // the only one whose buttons can be enabled.
        if (ChatFactory.firstProtocolId == 0) {
            ChatFactory.firstProtocolId = bean.getId();
        }

        if (isSelf) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);

            title.setText("实习协议");
            position_name.setText(bean.getPosition_name());
        } else {
            title.setText("修改实习协议");
            position_name.setText(bean.getPosition_name());
            salary_name.setText(bean.getSalary());
            time.setText(bean.getTime());
            address.setText(bean.getAddress());


            // Reads the answer bits stored on the message by onClick. Any non-zero value keeps the
            // buttons disabled after rebinding.
            int code = mMessageInfo.getTimMessage().getLocalCustomInt();


            if (ChatFactory.firstProtocolId != bean.getId() || code != 0) {
                disEnabled();
            } else {
                msgReject.setEnabled(true);
                msgAgree.setEnabled(true);
            }
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // mMessageInfo is stored before the superclass binding runs because layoutVariableViews
        // and onClick read it.
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void onClick(View v) {
        // 本地状态位：1 拒绝，2 同意
        int code = mMessageInfo.getTimMessage().getLocalCustomInt();
        // The sender's body opens the protocol with (-1, false) only for a signed-in user. The
        // receiver's body opens it with (-1, true) only for HR.
        if (v.getId() == R.id.msg_body) {
            if (UserInfo.getInstance().isUserLogin()) {
                //用户查看
                mChatLayout.onLaunchProtocol(-1, false, bean);
            }
        } else if (v.getId() == R.id.msg_layout) {
            if (UserInfo.getInstance().isHrLogin()) {
                //HR查看
                mChatLayout.onLaunchProtocol(-1, true, bean);
            }
        } else if (v.getId() == R.id.msg_reject) {
            //拒绝 提交
            disEnabled();
            // ORs in bit 1 so the answer survives rebinding: from 0 the flag becomes 1, and later
            // binds see it as non-zero. The protocol is then launched with 4.
            mMessageInfo.getTimMessage().setLocalCustomInt(code | 1);
            mChatLayout.onLaunchProtocol(4, true, bean);
        } else if (v.getId() == R.id.msg_agree) {
            //同意 提交
            disEnabled();
            // ORs in bit 2: from 0 the flag becomes 2 and keeps the buttons disabled on later
            // binds. The protocol is then launched with 3.
            mMessageInfo.getTimMessage().setLocalCustomInt(code | 2);
            mChatLayout.onLaunchProtocol(3, true, bean);
        }
    }
}
