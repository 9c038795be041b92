/*
 * Binds a chat message whose JSON data describes a job offer into a card. The card shows the
 * position, a flag text, a date range, the HR contact and the content. The constructor's third
 * argument sets the card's mode: 0 shows the two answer buttons, and any other value hides them
 * and shows a fixed agreed or rejected status. layoutViews parses the message into the bean field.
 * onClick later reads that same bean to post the chosen answer with the bean's id through
 * UserRequest, and toasts through the chat layout only when the reply is not a success.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.msgbean.OfflineProtocol;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageOfflineProtocolHolder extends MessageEmptyHolder implements View.OnClickListener {

    public MessageInfo mMessageInfo;
    public ChatLayoutUI mChatLayout;
    public OfflineProtocol bean;
    public TextView positionname;
    public TextView pdd;
    public TextView time;
    public TextView name;
    public TextView mobile;
    public TextView content;
    public TextView status;
    public View opt_layout;
    public TextView opt_left;
    public TextView opt_right;
    /**
     * Mode fixed at construction: 0 shows the answer buttons, 1 shows the agreed status text, and
     * any other value shows the rejected status text.
     */
    public int type = 0;

    public MessageOfflineProtocolHolder(View itemView, ChatLayoutUI chatLayout, int isSelf) {
        super(itemView, false);
        mChatLayout = chatLayout;
        type = isSelf;
    }

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Treats the string as seconds since the epoch and multiplies by 1000 for Date's milliseconds,
     * so "1000" becomes 1,000,000 ms. A null or non-numeric value throws NumberFormatException,
     * which is caught, and the current date is formatted instead.
     */
    public String formatTime(String timestamp) {
        Date time = new Date();
        try {
            long k = Long.valueOf(timestamp) * 1000;
            time = new Date(k);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dateFormat.format(time);
    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_offline_protocol;
    }

    @Override
    public void initVariableViews() {
        positionname = rootView.findViewById(R.id.position_name);
        pdd = rootView.findViewById(R.id.pdd);
        time = rootView.findViewById(R.id.time);
        name = rootView.findViewById(R.id.name);
        mobile = rootView.findViewById(R.id.mobile);
        content = rootView.findViewById(R.id.content);

        status = rootView.findViewById(R.id.status);
        opt_layout = rootView.findViewById(R.id.opt_layout);
        opt_left = rootView.findViewById(R.id.opt_left);
        opt_right = rootView.findViewById(R.id.opt_right);
        opt_left.setOnClickListener(this);
        opt_right.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        super.layoutViews(msg, position);

        try {
            // A parse failure leaves bean null and logs the raw data. That case, and a null result
            // from Gson, are both replaced below with an empty OfflineProtocol, so the view
            // setters and onClick work on a non-null bean.
            bean = gson.fromJson(msg.getData(), OfflineProtocol.class);
        } catch (Exception e) {
            bean = null;
            LogLog.e(getClass().getName(), msg.getData());
        }

        if (bean == null) {
            bean = new OfflineProtocol();
        }

        if(type == 0){
            status.setVisibility(View.GONE);
            opt_layout.setVisibility(View.VISIBLE);
        }else{
            status.setVisibility(View.VISIBLE);
            opt_layout.setVisibility(View.GONE);
            status.setText(type == 1 ? "您已同意" : "您已拒绝");
        }

       // The position name is joined to a fixed offer-notice suffix with a middle dot.
       positionname.setText(String.format("%s·录用通知", bean.getPositionname()));
        if(TextUtils.isEmpty(bean.getPpd_unit_flag())){
            pdd.setText("");
        }else{
            pdd.setText(bean.getPpd_unit_flag());
        }
        // When start_time is empty, the range is built from starttime and endtime as second
        // timestamps through formatTime; otherwise start_time and end_time are shown as given.
        if(TextUtils.isEmpty(bean.getStart_time()))
            time.setText(String.format("%s 至 %s", formatTime(bean.getStarttime()), formatTime(bean.getEndtime())));
        else
            time.setText(String.format("%s 至 %s", bean.getStart_time(), bean.getEnd_time()));
        name.setText(bean.getHr_name());
        mobile.setText(bean.getHr_mobile());
        content.setText(bean.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.opt_left) {
            // An id of 0, as in the empty bean used after a parse failure, sends no request.
            if(bean.getId() == 0) return;
            // The left button posts answer "2" and the right button posts "1". The callback's bean
            // parameter is the server result and shadows the field.
            UserRequest.post_handle_offline_protocol(bean.getId() + "", "2", new OnCallBack<ResultBean>() {
                @Override
                public void onResult(int code, String msg, ResultBean bean) {
                    // Either a 200 callback code or a 200 code in the result body counts as
                    // success and does nothing. Otherwise the result's message is toasted, or the
                    // callback message when there is no result.
                    if(code == 200 || (bean != null && bean.getCode() == 200)){}
                    else {
                        toastShortMessage( bean != null ? bean.getMessage() : msg);
                    }
                }
            });
        } else if (v.getId() == R.id.opt_right) {
            if(bean.getId() == 0) return;
            UserRequest.post_handle_offline_protocol(bean.getId() + "", "1", new OnCallBack<ResultBean>() {
                @Override
                public void onResult(int code, String msg, ResultBean bean) {
                    if(code == 200 || (bean != null && bean.getCode() == 200)){}
                    else {
                        toastShortMessage( bean != null ? bean.getMessage() : msg);
                    }
                }
            });
        }
    }

    /**
     * Delegates to the chat layout given to the constructor.
     */
    public void toastShortMessage(String msg) {
        mChatLayout.toastShortMessage(msg);
    }

}
