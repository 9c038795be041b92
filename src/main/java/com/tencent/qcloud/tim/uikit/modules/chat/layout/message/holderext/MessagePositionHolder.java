/*
 * Binds a chat message whose JSON data describes a job position into a card with an action button.
 * The card shows salary, company, area, category, education, an insurance tag, labels and an HTML
 * description. The signed-in role is read once at construction. The button's text, colour and
 * click handling depend on that role, on whether the card's position matches the chat layout's
 * current position id, and on the resume and offline state the chat layout holds. layoutViews
 * stores the parsed bean and the status fields that onClick later reads to pick a chat layout
 * callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailData;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailStringData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class MessagePositionHolder extends MessageEmptyHolder implements View.OnClickListener {

    public MessageInfo mMessageInfo;
    public int mPosition;
    public ChatLayoutUI mChatLayout;
    public PositionDetailData bean;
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

    /**
     * Fixed at construction from the login state, so a role change only takes effect in a new
     * holder.
     */
    public boolean isHR;

    public MessagePositionHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
        isHR = UserInfo.getInstance().isHrLogin();
    }

    public TextView msg_btn;
    /**
     * Both are reset to 0 on each bind, shown as no resume sent and position online. They are only
     * updated in the current-position branch of layoutViews.
     */
    public int resumeStatus = 0;
    public int isoffline = 0;
    public boolean resume_complete = false;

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
    }

    /**
     * Rebuilds the label row from bean.getLabel() and must run after bean is set. Clearing the row
     * first keeps a recycled holder from piling up tags from earlier messages. Each tag gets 6dp
     * padding on all sides, and each tag except the first gets a 5dp left margin: three labels
     * give two 5dp gaps and none before the first. A null list leaves the row empty.
     */
    public void addLabel() {
        label_layout.removeAllViews();
        int index = 0;
        if (null != bean.getLabel()) {
            int textColor = label_layout.getResources().getColor(R.color.text_color_99);
            int bgColor = Color.parseColor("#F8F8F8");
            int py = ScreenUtil.dip2px(6f);
            int dp5 = ScreenUtil.dip2px(5f);
            for (String str : bean.getLabel()) {
                TextView tag = new TextView(label_layout.getContext());
                tag.setBackgroundColor(bgColor);
                tag.setTextColor(textColor);
                tag.setPadding(py, py, py, py);
                tag.setTextSize(11);
                tag.setText(str);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (index != 0) {
                    layoutParams.leftMargin = dp5;
                }
                label_layout.addView(tag, layoutParams);
                index++;
            }
        }
    }


    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);


        bean = null;
        // Parsing tries PositionDetailData first. If that throws, the same JSON is parsed as
        // PositionDetailStringData and converted, and the raw data is logged. When both fail, or
        // Gson returns null, bean stays null and the placeholder below is used.
        try {
            bean = gson.fromJson(msg.getData(), PositionDetailData.class);
        } catch (Exception e) {
            try {
                PositionDetailStringData strBean = gson.fromJson(msg.getData(), PositionDetailStringData.class);
                bean = new PositionDetailData(strBean);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            LogLog.e(getClass().getName(), msg.getData());
        }

        if (bean == null) {
            bean = new PositionDetailData();
            // The placeholder's format-error title lets a bad message still render as a card.
            bean.setPositionname("【格式错误】");
        }
        position_name.setText(bean.getPositionname());
        // A null financing value becomes empty, leaving only the short name and a trailing space.
        short_name.setText(bean.getShortname() + " " + (bean.getFinancid() == null ? "" : bean.getFinancid()));
        salary.setText(bean.getSalaryidDesc());

        // Area, category and education each hide their view when empty and show it otherwise, so a
        // recycled holder never keeps the visibility left by an earlier message.
        if (TextUtils.isEmpty(bean.getAreaid())) {
            area.setVisibility(View.GONE);
        } else {
            area.setVisibility(View.VISIBLE);
            area.setText(bean.getAreaid());
        }
        if (TextUtils.isEmpty(bean.getClassid())) {
            classid.setVisibility(View.GONE);
        } else {
            classid.setVisibility(View.VISIBLE);
            classid.setText(bean.getClassid());
        }
        if (TextUtils.isEmpty(bean.getEducationid())) {
            educationid.setVisibility(View.GONE);
        } else {
            educationid.setVisibility(View.VISIBLE);
            educationid.setText(bean.getEducationid());
        }
        // The insurance tag shows when its exact text appears in either position_strongpoint or
        // strongpoint; a null list is skipped.
        boolean isSp = false;
        List<String> strlabels = bean.getPosition_strongpoint();
        if(strlabels != null) {
            for (String str : strlabels) {
                if ("实习保险".equals(str)) {
                    isSp = true;
                }
            }
        }
        List<String> labels = bean.getStrongpoint();
        if(labels != null) {
            for (String str : labels) {
                if ("实习保险".equals(str)) {
                    isSp = true;
                }
            }
        }
        if (isSp) {
            strongpoint.setVisibility(View.VISIBLE);
            strongpoint.setText("实习保险");
        } else {
            strongpoint.setVisibility(View.GONE);
        }

        // The description is rendered as HTML after a fixed heading.
        detail.setText(Html.fromHtml("工作内容描述：" + bean.getDetail()));

        msg_layout.setOnClickListener(this);

        addLabel();

        // Reset before the check so a card for another position keeps the defaults instead of
        // values left from a previously bound message.
        resumeStatus = 0;
        isoffline = 0;
        boolean isCurrent = mChatLayout.getPositionId() == bean.getPositionid();
        if (isCurrent) {
            // When both hrDataBean and usDataBean exist, the usDataBean value wins because it is
            // assigned last.
            if (mChatLayout.hrDataBean != null) {
                resumeStatus = mChatLayout.hrDataBean.getCompany_resume_id();
            }
            if (mChatLayout.usDataBean != null) {
                resumeStatus = mChatLayout.usDataBean.getCompany_resume_id();
            }
            if (mChatLayout.positionBean != null) {
                isoffline = mChatLayout.positionBean.getIsoffline();
            }

            // Only the current position's button gets a listener, and it turns grey when that
            // position is offline. Every other card's button is grey and clicks on it do nothing.
            msg_btn.setTextColor(Color.parseColor(isoffline == 1 ? "#999999" : "#02B28B"));
            msg_btn.setOnClickListener(this);
        } else {
            msg_btn.setTextColor(Color.parseColor("#999999"));
            msg_btn.setOnClickListener(null);
        }

        // HR sees the invite or delivered text by resume status. Other users see the offline text
        // first, then the send or delivered text. For example, a user who is not HR, with
        // isoffline 0 and resumeStatus 0, gets the send-resume text.
        if (isHR) {
            msg_btn.setText(resumeStatus == 0 ? "邀请TA投递" : "简历已投递");
        } else {
            msg_btn.setText(isoffline == 1 ? "职位已下线" : (resumeStatus == 0 ? "投递简历" : "简历已投递"));

        }
    }

    /**
     * msg_btn is only wired for the current position, so its branch runs with that card's status.
     * HR invites when no resume is recorded and opens the resume info otherwise. Other users
     * always reach onSendResume.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.msg_btn) {
            if (isHR) {
                if (resumeStatus == 0) {
                    mChatLayout.onInvite();
                } else {
                    mChatLayout.onHrResumeInfo();
                }

            } else {
                mChatLayout.onSendResume();
            }
        } else if (view.getId() == R.id.msg_layout) {
            // Opening the position detail is only for users who are not HR. isoffline is only set
            // for the current position, so other cards always open.
            if (!isHR) {
                if (isoffline == 1) {
                    ToastUtil.toastShortMessage("该职位已下架");
                    return;
                }
                Bundle b = new Bundle();
                // Both ids go into the Bundle as strings and are handed to onLaunch with 12.
                b.putString("positionid", String.valueOf(bean.getPositionid()));
                b.putString("positiontype", String.valueOf(bean.getPositiontype()));
                mChatLayout.onLaunch(12, b);
            }
        }

    }
}
