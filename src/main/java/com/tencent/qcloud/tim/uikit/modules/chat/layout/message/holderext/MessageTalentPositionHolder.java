/*
 * Shows a chat message that carries a job position as a card with title, company, salary, area,
 * category, education, tags and a description. It also has an apply button and a status icon. The
 * embedded JSON is shown at once. getCache then asks the server for the current position details,
 * stores them in dataBean and posts message 1 to handler. handler calls setCache, which repaints
 * the button and icon from dataBean when it is present, or from the embedded data otherwise.
 * Clicks on the button re-fetch the details before sending a resume through the chat layout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.bean.TalentPositionData;
import com.tencent.qcloud.tim.uikit.network.userbean.UserPositionBean;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Date;
import java.util.List;

public class MessageTalentPositionHolder extends MessageEmptyHolder implements View.OnClickListener{
    public TextView position_name;
    public TextView salary;
    public TextView short_name;
    public TextView area;
    public TextView classid;

    public TextView educationid;
    public TextView strongpoint;
    public TextView detail;
    public View msg_layout;
    public LinearLayout label_layout;
    public TextView label;
    private MessageInfo mMessageInfo;
    private int mPosition;
    public TextView msg_btn;
    public ImageView talent;

    public TalentPositionData data;
    public UserPositionBean.DataBean dataBean;

    public boolean isHR;
    /**
     * The time of the last detail request, in milliseconds. getCache uses it to skip repeated
     * requests within one second.
     */
    public long preTime = 0;
    public ChatLayoutUI mChatLayout;
    public Handler handler;

    @SuppressLint("HandlerLeak")
    public MessageTalentPositionHolder(View itemView, ChatLayoutUI layout) {
        super(itemView, false);
        mChatLayout = layout;
        isHR = UserInfo.getInstance().isHrLogin();
        // Uses the looper of the thread that builds the holder. Network callbacks post message 1
        // here so that setCache runs on that thread instead of the callback's.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    setCache();
                }
            }
        };
    }

    /**
     * Clears earlier tag views first so a rebound holder does not pile up tags from the previous
     * message. It does nothing more when the label list is null.
     */
    public void addLabel(TalentPositionData.PositionDetailBean detailBean){
        label_layout.removeAllViews();
        if(detailBean.getLabel() != null){
            int i = 0;
            Resources resources = label_layout.getResources();
            int textColor = resources.getColor(R.color.text_color_99);
            int textBg = Color.parseColor("#F8F8F8");
            int dpValue6 = ScreenUtil.dip2px(6f);
            int dpValue5 = ScreenUtil.dip2px(5f);
            for(String s:detailBean.getLabel()){
                TextView textView = new TextView(label_layout.getContext());
                textView.setBackgroundColor(textBg);
                textView.setTextColor(textColor);
                textView.setPadding(dpValue6,dpValue6,dpValue6,dpValue6);
                textView.setTextSize(11f);
                textView.setText(s);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a 5 dp left gap, so the row starts flush. Every
                // tag has 6 dp padding on all sides.
                if(i != 0)params.leftMargin = dpValue5;
                label_layout.addView(textView, params);
                i++;
            }
        }
    }

    public void getCache(){
        Date date = new Date();
        long l = date.getTime();
        // The request is skipped only when the previous call was under 1000 ms ago and dataBean
        // already belongs to the same position id. A rebind to a different position always
        // fetches.
        if(l - preTime < 1000){
            if(dataBean != null && TextUtils.equals(dataBean.getPositionid() + "", data.getPosition_id())){
                return;
            }
        }
        preTime = l;
        String job_id = data.getPosition_id();
        TalentPositionData.PositionDetailBean detailBean = data.getPosition_detail();
        int positionType = detailBean.getPositiontype();
        // A position id that is not numeric, including null, leaves the request unsent.
        int id;
        try {
            id = Integer.parseInt(job_id);
        }catch (NumberFormatException e){
            return;
        }
        UserRequest.get_position_detail(id,positionType,
                new OnCallBack<UserPositionBean>() {
                    @Override
                    public void onResult(int code, String msg, UserPositionBean resultBean) {
                        // Empty or failed responses leave dataBean and the views unchanged. No
                        // toast is shown on this path. A response for a position no longer bound
                        // is ignored.
                        if(resultBean != null && resultBean.getData() != null
                                && TextUtils.equals(job_id, data.getPosition_id())){
                            dataBean = resultBean.getData();
                            Message.obtain(handler,1).sendToTarget();
                        }
                    }
                });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_position;
    }

    @Override
    public void initVariableViews() {
        position_name = rootView.findViewById(R.id.position_name);
        salary = rootView.findViewById(R.id.salary);
        short_name = rootView.findViewById(R.id.short_name);
        area = rootView.findViewById(R.id.area);
        classid = rootView.findViewById(R.id.classid);
        educationid = rootView.findViewById(R.id.educationid);
        strongpoint = rootView.findViewById(R.id.strongpoint);
        detail = rootView.findViewById(R.id.detail);
        msg_layout = rootView.findViewById(R.id.msg_layout);
        label_layout = rootView.findViewById(R.id.label_layout);
        label = rootView.findViewById(R.id.label);
        msg_btn = rootView.findViewById(R.id.msg_btn);
        talent = rootView.findViewById(R.id.talent);
        talent.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);

        try {
            // On a parse failure the raw message data is logged. The defaults below then stand in
            // for missing data.
            data = gson.fromJson(msg.getData(),TalentPositionData.class);
        }catch (Exception e){
            data = null;
            LogLog.e(getClass().getName(),msg.getData());
        }
        if(data == null)data = new TalentPositionData();
        // After these two lines, data and its position detail are never null. Later code calls
        // getPosition_detail() without checks.
        if(data.getPosition_detail() == null)data.setPosition_detail(new TalentPositionData.PositionDetailBean());
        if(dataBean != null && !TextUtils.equals(dataBean.getPositionid() + "", data.getPosition_id()))dataBean = null;

        // The request starts before the views are filled. Its result arrives later through handler
        // and setCache.
        getCache();

        talent.setVisibility(View.VISIBLE);

        TalentPositionData.PositionDetailBean detailBean = data.getPosition_detail();
        position_name.setText(detailBean.getPositionname());
        String str = detailBean.getShortname() + " " +(detailBean.getFinancid() == null ? "" : detailBean.getFinancid());
        short_name.setText(str);
        salary.setText(detailBean.getSalaryid());

        // Each optional field is hidden when isEmptySrt says it is empty. VdsAgent is told about
        // every visibility change alongside the real call.
        if(isEmptySrt(detailBean.getAreaid())) {
            area.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(area, View.GONE);
        }else{
            area.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(area, View.VISIBLE);
            area.setText(detailBean.getAreaid());
        }

        if(isEmptySrt(detailBean.getClassid())) {
            classid.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(classid, View.GONE);
        }else{
            classid.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(classid, View.VISIBLE);
            classid.setText(detailBean.getClassid());
        }

        if(isEmptySrt(detailBean.getEducationid())) {
            educationid.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(educationid, View.GONE);
        }else{
            educationid.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(educationid, View.VISIBLE);
            educationid.setText(detailBean.getEducationid());
        }

        List<String> list = detailBean.getPosition_strongpoint();
        // The insurance tag is shown if "实习保险" appears in either of the two strongpoint lists, and
        // it is checked in both.
        boolean really = false;
        if(list != null){
            for(String s : list){
                if("实习保险".equals(s)){
                    really = true;
                }
            }
        }
        list = detailBean.getStrongpoint();
        if(list != null){
            for(String s : list){
                if("实习保险".equals(s)){
                    really = true;
                }
            }
        }
        if(really){
            strongpoint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(strongpoint, View.VISIBLE);
            strongpoint.setText("实习保险");
        }else{
            strongpoint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(strongpoint, View.GONE);
        }

        // The description is rendered as HTML after a fixed prefix. A null detail shows as the
        // text "null".
        detail.setText(Html.fromHtml("工作内容描述：" + detailBean.getDetail()));

        // Only the card body's listener is set here. msg_btn gets its listener in setCache,
        // depending on the send state.
        msg_layout.setOnClickListener(this);
        addLabel(detailBean);
        // Paints the button and icon at once from the current dataBean, or from the embedded data
        // when dataBean is null. The fetched state replaces it when handler fires.
        setCache();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tapping the status icon only warns that the resume must be sent first. It does this when
        // the position is not offline and not yet sent, and does nothing otherwise.
        if(v.getId() == R.id.talent){
            if(dataBean == null){
                TalentPositionData.PositionDetailBean detailBean = data.getPosition_detail();
                int open = detailBean.getIsoffline();
                int is_send = data.getPosition_detail().getIs_send();
                if (is_send == 0 && open != 1) {//没有投简历不能领取
                    ToastUtil.toastShortMessage("请先完成投递才能领取哦~");
                }
            }else{
                if (dataBean.getIsoffline() != 1 && dataBean.getIs_send() == 0) {
                    ToastUtil.toastShortMessage("请先完成投递才能领取哦~");
                }
            }
            return;
        }

        TalentPositionData.PositionDetailBean detailBean = data.getPosition_detail();
        int open = detailBean.getIsoffline();
        // Fetched details take priority over the embedded copy when deciding whether the position
        // is offline.
        if(dataBean != null) open = dataBean.getIsoffline();
        if(v.getId() == R.id.msg_btn){
            if (open == 1) {
                ToastUtil.toastShortMessage("该职位已下架");
            }else{
                String job_id = data.getPosition_id();
                TalentPositionData.PositionDetailBean detailBean1 = data.getPosition_detail();
                int positionType = detailBean1.getPositiontype();
                // Details are re-fetched before sending, so the offline and sent checks use the
                // server's current state rather than the cached one.
                UserRequest.get_position_detail(Integer.parseInt(job_id),positionType,
                        new OnCallBack<UserPositionBean>() {
                            @Override
                            public void onResult(int code, String msg, UserPositionBean resultBean) {
                                if(resultBean != null && resultBean.getData() != null){
                                    dataBean = resultBean.getData();
                                    if (dataBean.getIsoffline() != 1 && dataBean.getIs_send() == 0) {
                                        String desc = "";
                                        // The message description is forwarded only for urgent or
                                        // cowman positions. The flag argument comes from
                                        // isUrgentOrCowman as 1 or 0.
                                        if(dataBean.getIs_urgent() == 1 || dataBean.getIs_cowman() == 1)desc = mMessageInfo.getDescription();
                                        mChatLayout.onSendResume(true,desc,dataBean.isUrgentOrCowman() ? 1 : 0,dataBean.getPositionid(),
                                                dataBean.getPositiontype(),new OnCallBack<ResultBean>() {
                                                    @Override
                                                    public void onResult(int code, String msg, ResultBean resultBean) {
                                                        if (code == 200) {
                                                            // Both the embedded copy and the fetched copy are
                                                            // marked sent, so either setCache branch shows the
                                                            // sent label afterwards.
                                                            data.getPosition_detail().setIs_send(1);
                                                            dataBean.setIs_send(1);
                                                            Message.obtain(handler,1).sendToTarget();
                                                        }else{
                                                            mChatLayout.toastShortMessage(resultBean != null ? resultBean.getMessage() : msg);
                                                        }
                                                    }
                                                });
                                    }
                                    // The view refreshes right after the fetch, before the send
                                    // result returns. A successful send triggers a second refresh.
                                    Message.obtain(handler,1).sendToTarget();
                                }else{
                                    mChatLayout.toastShortMessage(resultBean != null ? resultBean.getMessage() : msg);
                                }
                            }
                        });
            }
        }else if(v.getId() == R.id.msg_layout){
            if (open == 1) {
                ToastUtil.toastShortMessage("该职位已下架");
            }else{
                // Ids are passed as strings. The request code 12 and the bundle keys are handed
                // unchanged to the chat layout.
                Bundle bundle = new Bundle();
                bundle.putString("positionid",String.valueOf(detailBean.getPositionid()));
                bundle.putString("positiontype",String.valueOf(detailBean.getPositiontype()));
                mChatLayout.onLaunch(12,bundle);
            }
        }
    }

    /**
     * Repaints the apply button and status icon. An offline position takes priority over a sent
     * one. With offline 0 and sent 1, the text reads "已投递", the button stops being clickable, and
     * the colour is "#41B45A".
     */
    public void setCache(){
        String grayColor = "#999999";
        if(dataBean == null){
            TalentPositionData.PositionDetailBean detailBean = data.getPosition_detail();
            int open = detailBean.getIsoffline();
            int is_send = data.getPosition_detail().getIs_send();
            // The listener is attached only while the position is still open and unsent.
            // setClickable(false) stops further taps once either changes.
            if (is_send == 0 && open != 1) {
                msg_btn.setOnClickListener(MessageTalentPositionHolder.this);
            }else{
                msg_btn.setClickable(false);
            }
            msg_btn.setTextColor(Color.parseColor(open == 1 ? grayColor : "#41B45A"));
            String text = "投递简历";
            if(open == 1)text = "职位已下架";
            else if(is_send != 0)text = "已投递";
            msg_btn.setText(text);
            // Without fetched details the icon is always status_2 at 50×50 dp, because the claim
            // state is unknown.
            talent.setImageResource(R.drawable.ic_talent_status_2);
            ViewGroup.LayoutParams layoutParams = talent.getLayoutParams();
            layoutParams.width = ScreenUtil.getPxByDp(50f);
            layoutParams.height = ScreenUtil.getPxByDp(50f);
            talent.setLayoutParams(layoutParams);
            return;
        }
        int open = dataBean.getIsoffline();
        int is_send = dataBean.getIs_send();
        boolean service_has_remaining_coins = dataBean.isService_has_remaining_coins();
        int service_is_receive = dataBean.getService_is_receive();
        if (is_send == 0 && open != 1) {
            msg_btn.setOnClickListener(this);
        }else{
            msg_btn.setClickable(false);
        }
        msg_btn.setTextColor(Color.parseColor(open == 1 ? grayColor : "#41B45A"));
        ViewGroup.LayoutParams layoutParams = talent.getLayoutParams();
        // A claimed service shows status_1 at 50×50 dp. Otherwise, remaining coins show status_0
        // at 54.5×34 dp, and none show status_3 at 50×50 dp.
        if (service_is_receive == 1) {//已领取
            talent.setImageResource(R.drawable.ic_talent_status_1);
            layoutParams.width = ScreenUtil.getPxByDp(50f);
            layoutParams.height = ScreenUtil.getPxByDp(50f);
        } else {
            layoutParams.width = ScreenUtil.getPxByDp(service_has_remaining_coins ? 54.5f : 50f);
            layoutParams.height = ScreenUtil.getPxByDp(service_has_remaining_coins ? 34f : 50f);
            talent.setImageResource(service_has_remaining_coins ?
                    R.drawable.ic_talent_status_0 :
                    R.drawable.ic_talent_status_3);
        }
        talent.setLayoutParams(layoutParams);
        String text = "投递简历";
        if(open == 1)text = "职位已下架";
        else if(is_send != 0)text = "已投递";
        msg_btn.setText(text);
    }

}
