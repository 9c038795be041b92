/*
 * Shows a chat message that carries a resume as a card with the candidate's name, job status, a
 * one-line summary, their first job and first school, and an avatar. On each bind, layoutViews
 * parses the message data as JSON into bean and fills the views. The year helpers turn the stored
 * times into display text. Tapping the card body passes the position id, resume id and company
 * resume id from bean to the chat layout. bean therefore has to be filled by layoutViews before
 * any click.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class MessageResumeInfoHolder extends MessageEmptyHolder implements View.OnClickListener {
    /**
     * Replaced on every bind. It falls back to an empty DataBean when the message data parses to
     * null, so the setters below never receive a null bean.
     */
    public HRResumeInfoBean.DataBean bean;
    private TextView user_name;
    private TextView jobstatus_name;
    private TextView descText;
    private View body;
    private TextView work_name;
    private TextView work_time;
    private TextView education_name;
    private TextView education_time;
    private UserIconView msg_avatar;
    private MessageInfo mMessageInfo;
    private int mPosition;

    /**
     * dateFormat keeps only the year for display, and dateParse is the fallback reader for text
     * times. Both use the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
    public SimpleDateFormat dateParse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ChatLayoutUI mChatLayout;

    public MessageResumeInfoHolder(View itemView, ChatLayoutUI layout) {
        super(itemView, false);
        mChatLayout = layout;
    }

    /**
     * Reads time as epoch seconds first; "1600000000" becomes 1600000000000 ms. If that fails, it
     * parses time as "yyyy-MM-dd HH:mm:ss". The result is formatted as a four-digit year.
     */
    public String getTimeYear(String time) {
        long timeZone = 0;
        try {
            timeZone = Long.parseLong(time) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Date date = dateParse.parse(time);
                timeZone = date.getTime();
            } catch (ParseException | NullPointerException parseException) {
                e.printStackTrace();
            }
        }
        // If both parses fail, timeZone stays 0, so the epoch year in the default time zone is
        // returned rather than an empty string.
        return dateFormat.format(new Date(timeZone));
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_resume_info;
    }

    /**
     * Returns the length between two epoch-second strings in whole years followed by "年". It
     * returns "" if either string is empty or null.
     */
    public String getYearStr(String begin, String end) {
        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            return "";
        }
        long beginTime = 0;
        try {
            beginTime = Long.parseLong(begin);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // A value that is not a number is treated as 0, the same as a missing start above.
        long endTime = 0;
        try {
            endTime = Long.parseLong(end);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Negative or zero spans, including an end before the start, collapse to "0年".
        long szx = endTime - beginTime;
        if (szx <= 0) {
            return "0年";
        } else {
            // Integer division by seconds per 365-day year truncates. A span of 63072000 s (730
            // days) gives "2年", and 729 days gives "1年".
            return (szx / 60 / 60 / 24 / 365) + "年";
        }
    }

    @Override
    public void initVariableViews() {
        user_name = rootView.findViewById(R.id.user_name);
        jobstatus_name = rootView.findViewById(R.id.jobstatus_name);
        descText = rootView.findViewById(R.id.desc);
        work_name = rootView.findViewById(R.id.work_name);
        work_time = rootView.findViewById(R.id.work_time);
        education_name = rootView.findViewById(R.id.education_name);
        education_time = rootView.findViewById(R.id.education_time);
        msg_avatar = rootView.findViewById(R.id.msg_avatar);
        body = rootView.findViewById(R.id.msg_body);
        // Only the msg_body view gets the click listener, so taps elsewhere in the item do not
        // open the resume.
        body.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        mPosition = position;
        // Message and position are stored before the base class lays out the shared parts of the
        // item.
        super.layoutViews(msg, position);

        try {
            bean = gson.fromJson(msg.getData(), HRResumeInfoBean.DataBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            bean = null;
        }
        if (bean == null) bean = new HRResumeInfoBean.DataBean();
        user_name.setText(bean.getUsername());
        jobstatus_name.setText(bean.getJobstatusStr());
        msg_avatar.setDefaultImageResId(R.drawable.ic_avatar);

        // Each optional piece gets a trailing space only when present, and age is always included.
        // For area "A", age 22, no education, experience "E" and salary "S", the summary is "A 22岁
        // E S ".
        String sar = TextUtils.isEmpty(bean.getSalary_name()) ? "" : String.format("%s ", bean.getSalary_name());
        String sem = TextUtils.isEmpty(bean.getExperience_text()) ? "" : String.format("%s ", bean.getExperience_text());
        String are = TextUtils.isEmpty(bean.getArea_name()) ? "" : String.format("%s ", bean.getArea_name());
        String edu = TextUtils.isEmpty(bean.getEducation_name()) ? "" : String.format("%s ", bean.getEducation_name());
        String desc = String.format("%s%s%s%s%s", are, bean.getAge() + "岁 ", edu, sem, sar);
        descText.setText(desc);

        // Only the first work-history entry is shown. Its duration comes from getYearStr on its
        // begin and end seconds.
        if (bean.getWorkHistory() != null && !bean.getWorkHistory().isEmpty()) {
            HRResumeInfoBean.DataBean.WorkHistoryBean historyBean = (HRResumeInfoBean.DataBean.WorkHistoryBean) bean.getWorkHistory().get(0);
            String company = historyBean.getCompanyname() + " · " + historyBean.getPositionname();
            work_name.setText(company);

            String ss = getYearStr(historyBean.getBegintime(), historyBean.getEndtime());
            work_time.setText(ss);
        } else {
            work_name.setText("");
            work_time.setText("");
        }

        if (bean.getEducation() != null && !bean.getEducation().isEmpty()) {
            HRResumeInfoBean.DataBean.EducationBean educationBean = (HRResumeInfoBean.DataBean.EducationBean) bean.getEducation().get(0);
            String education = educationBean.getSchoolname() + " · " + educationBean.getProfessionname();
            education_name.setText(education);

            // Shows the first education entry as "begin year-end year", for example "2015-2019",
            // with each side converted by getTimeYear.
            String edtime = getTimeYear(educationBean.getBegintime()) + "-" + getTimeYear(educationBean.getEndtime());
            education_time.setText(edtime);
        } else {
            education_name.setText("");
            education_time.setText("");
        }

        // A picture in the resume wins. Without one, the chat's own icon list from the layout is
        // used.
        if (TextUtils.isEmpty(bean.getPicture_name())) {
            ChatInfo chatInfo = mChatLayout.getChatInfo();
            msg_avatar.setIconUrls(chatInfo.getIconUrlList());
        } else {
            msg_avatar.setIconUrls(Collections.singletonList(bean.getPicture_name()));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int resumeId = bean.getResumeid();
        // Reads ids from whatever bean was set by the most recent layoutViews. The last argument
        // is always null here.
        mChatLayout.onHrResumeInfo(bean.getPositionid(), resumeId, bean.getCompany_resume_id(), null);
    }
}
