/*
 * Renders a request to swap WeChat IDs (message type 133) or phone numbers (type 129) as a card
 * with reject and agree buttons, and sends the reply. layoutViews stores the message and position
 * first; layoutVariableViews then reads that stored message to pick the icon and text and to
 * enable the buttons from the message's local custom int. A click adds 1 for reject or 2 for agree
 * to that int. sendMessage then builds the reply, writes the choice into the chat layout's shared
 * HR or user beans, and pushes the extra body to the server. Agreeing to a WeChat swap when no
 * WeChat ID is on file first goes through the layout's WeChat prompt.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.HRRequest;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRChatBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRExtraBody;
import com.tencent.qcloud.tim.uikit.network.userbean.UserChatBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserExtraBody;

/**
 * 交换微信/电话消息界面布局
 */
public class MessageExchangeHolder extends MessageContentHolder implements View.OnClickListener{

    /**
     * Prompt texts for the two request kinds; each *_TEXT constant is a String.format template
     * taking one value.
     */
    public static final String WEICHAT = "我想要跟您交换微信，您是否同意？";
    public static final String WEICHAT_TEXT = "微信号：%s";
    public static final String MOBILE = "我想要跟您交换电话，您是否同意？";
    public static final String MOBILE_TEXT = "电话：%s";
    /**
     * Chat screen shared with other holders; sendMessage reads and updates its HR and user beans
     * and sends replies through it.
     */
    public ChatLayoutUI mChatLayout;
    public TextView msgBodyText;
    public ImageView msgIcon;
    public TextView msgReject;
    public TextView msgAgree;
    public View msgBody;
    /**
     * Message and adapter position from the latest layoutViews call; onClick and sendMessage act
     * on this field, so a click answers the item this holder last showed.
     */
    public  MessageInfo mMessageInfo;
    public  int mPosition;

    public MessageExchangeHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_exchange;
    }

    @Override
    public void initVariableViews() {
        msgBody = rootView.findViewById(R.id.msg_body);
        msgIcon = rootView.findViewById(R.id.msg_body_icon);
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        msgReject = rootView.findViewById(R.id.msg_reject);
        msgAgree = rootView.findViewById(R.id.msg_agree);
        // The holder itself handles both buttons and tells them apart by view id in onClick.
        msgReject.setOnClickListener(this);
        msgAgree.setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Only requests from the other side can be answered; for one's own request the else branch
        // disables both buttons.
        if (!msg.isSelf()) {
            // Reads the stored mMessageInfo rather than msg, so layoutViews must have set it
            // first; a type other than 133 or 129 leaves the icon and text as the recycled view
            // had them.
            if (mMessageInfo.getMsgType() == 133) {
                msgIcon.setBackgroundResource(R.drawable.chat_msg_weichat);
                msgBodyText.setText(WEICHAT);
            } else if (mMessageInfo.getMsgType() == 129) {
                msgIcon.setBackgroundResource(R.drawable.chat_msg_mobile);
                msgBodyText.setText(MOBILE);
            }
            // 1: 已拒绝, 2: 已同意, 3: 均不可再点击
            int state = mMessageInfo.getTimMessage().getLocalCustomInt();
            // A state of 0 or any value outside 1 to 3 leaves both buttons enabled.
            msgReject.setEnabled(true);
            msgAgree.setEnabled(true);
            // Worked example: starting at 0, a reject gives 1 and disables reject; a later agree
            // adds 2, giving 3 and disabling both.
            if (state == 1) {
                msgReject.setEnabled(false);
            } else if (state == 2) {
                msgAgree.setEnabled(false);
            } else if (state == 3) {
                msgReject.setEnabled(false);
                msgAgree.setEnabled(false);
            }
        } else {
            msgReject.setEnabled(false);
            msgAgree.setEnabled(false);
        }

    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Stored before the superclass binding runs, since layoutVariableViews and onClick read
        // these fields rather than their arguments.
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // state is the reply word sent to the peer: fail for reject, success for agree.
        String state = "";
        int status = mMessageInfo.getTimMessage().getLocalCustomInt();
        if (v.getId() == R.id.msg_reject) {
            state = "fail";
            // The local custom int works as a sum: reject adds 1 and agree adds 2, so doing both
            // gives 3.
            status += 1;
            mMessageInfo.getTimMessage().setLocalCustomInt(status);
        } else if (v.getId() == R.id.msg_agree) {
            state = "success";
            // When checkWechat takes over, this returns before the local int is updated, and the
            // reply is sent later from its callback.
            if(checkWechat(mMessageInfo.getMsgType(), v, state)){
                return;
            }
            status += 2;
            mMessageInfo.getTimMessage().setLocalCustomInt(status);
        }
        sendMessage(v, state);
    }

    public boolean checkWechat(int messgeType, View v, final String state){
        // Only a WeChat swap with an empty WeChat ID in the shared hrInfo is diverted; phone swaps
        // and filled IDs return false and go on as usual.
        if(TextUtils.isEmpty(ChatFactory.hrInfo.wechat) && messgeType == 133){
            // The callback sends the reply whatever code, text or bean comes back.
            mChatLayout.onWechat(new OnCallBack<ResultBean>() {
                @Override
                public void onResult(int code, String msg, ResultBean resultBean) {
                    sendMessage(v, state);
                }
            });
            return true;
        }
        return false;
    }

    public void sendMessage(View v,  final String state){
        HRChatBean.DataBean hrDataBean = mChatLayout.hrDataBean;
        HRExtraBody hrExtraBody = mChatLayout.hrExtraBody;
        UserChatBean.DataBean usDataBean = mChatLayout.usDataBean;
        UserExtraBody userExtraBody = mChatLayout.userExtraBody;
        // Disables the tapped button at once so a second tap does not send another reply.
        v.setEnabled(false);
        MessageInfo msgInfo = null;
        if (mMessageInfo.getMsgType() == 133) {
            msgInfo = MessageFactory.createWechat(state);
            if (hrExtraBody != null) {
                // The beans store 2 for a refusal and 1 for an agreement, as an int in the data
                // bean and as the string "2" or "1" in the extra body; for example, state fail
                // gives 2 and "2".
                hrDataBean.setAdmin_exchange_wechat(state.equals("fail")?2:1);
                hrExtraBody.setAdmin_exchange_wechat(state.equals("fail")?2+"":"1");
            }
            if (userExtraBody != null) {
                usDataBean.setUser_exchange_wechat(state.equals("fail")?2:1);
                userExtraBody.setUser_exchange_wechat(state.equals("fail")?2+"":"1");
            }
        } else if (mMessageInfo.getMsgType() == 129) {
            msgInfo = MessageFactory.createMobile(state);
            // Phone choices are written only to the data beans; the extra bodies are not touched
            // on this path.
            if (hrDataBean != null) {
                hrDataBean.setAdmin_exchange_mobile(state.equals("fail")?2:1);
            }
            if (usDataBean != null) {
                usDataBean.setUser_exchange_mobile(state.equals("fail")?2:1);
            }
        }
        mChatLayout.sendMessage(msgInfo, false);
        // Only one extra body is uploaded, with no callback: the user one when present, otherwise
        // the HR one.
        if (userExtraBody != null) {
            UserRequest.update_user_extra(userExtraBody, null);
        } else if(hrExtraBody != null){
            HRRequest.update_user_extra(hrExtraBody, null);
        }
    }
}
