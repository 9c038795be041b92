/*
 * Binds resume list items of several Parcelable section types to a row with a name, an optional
 * time range and two icons. Education, university and job entries show a name and a begin-end
 * range. Certificate, reward, simple and skill entries show only a name and hide the time view.
 * The mode set through setMode chooses between the delete and push icons. Each delete icon gets a
 * click handler that carries its position and calls the OnDeleteListener supplied at construction.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Reward;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class ResumeItemAdapter extends CommonAdapter<Parcelable> {

    /**
     * Callback for the delete icon; it receives the adapter position captured when the row was
     * bound.
     */
    public interface OnDeleteListener{
        void onDelete(int position);
    }

    /**
     * Package-private so ResumeItemDeleteClickListener can read it; it may be null, and that
     * listener checks for null before calling.
     */
    OnDeleteListener listener3;

    public ResumeItemAdapter(Context context,List<Parcelable> lists,int layoutId,OnDeleteListener listener){
        super(context,lists,layoutId);
        this.listener3 = listener;
    }

    /**
     * Returns whatever CommonAdapter reports, while getViewTypeCount below declares two types to
     * the list's recycler.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private TextView timeView,nameView;
    private ImageView deleteIcon,pushIcon;

    /**
     * 设置时间
     */
    private void setTimeRange(TextView textView,String begin,String end){
        if(DateUtil.isValidYearMonth(end))
            textView.setText(begin + " - " + context.getString(R.string.resume_now));
        else
            textView.setText(begin + " - " + end);
    }

    @Override
    public void convert(ViewHolder viewHolder, Parcelable item, final int position) {
        // These fields are reassigned on every bind and refer only to the row being bound in this
        // call.
        timeView = (TextView) viewHolder.getView(R.id.item_time);
        nameView =  (TextView)viewHolder.getView(R.id.item_name);
        deleteIcon = (ImageView)viewHolder.getView(R.id.iv_delete);
        pushIcon = (ImageView)viewHolder.getView(R.id.iv_push_in);

        // 表现的内容
        timeView.setVisibility(View.VISIBLE);
        // Both texts are cleared and the time view is shown up front, so a recycled row starts
        // clean; the name-only branches hide the time view again.
        nameView.setText("");
        timeView.setText("");

        if(item instanceof EducationBackground){//学校经历
            EducationBackground educationBackground = (EducationBackground)item;
            // A null name skips setText, leaving the text cleared above.
            if(educationBackground.getStrSchoolName()!=null){
                nameView.setText(educationBackground.getStrSchoolName());
            }
            if(educationBackground.getStrBeginTime()!=null && educationBackground.getStrEndTime()!=null){
                setTimeRange(timeView, educationBackground.getStrBeginTime(), educationBackground.getStrEndTime());
            }
        } else if (item instanceof UniversityExperience) {//校园经历
            UniversityExperience experience = (UniversityExperience)item;
            if(experience.getStrSchoolName()!=null){
                nameView.setText(experience.getStrSchoolName());
            }

            if(experience.getStrBeginTime()!=null && experience.getStrEndTime()!=null){
                setTimeRange(timeView, experience.getStrBeginTime(), experience.getStrEndTime());
            }
        } else if (item instanceof JobExperience) {//工作经历
            JobExperience experience = (JobExperience)item;
            if(experience.getStrCompanyName()!=null){
                nameView.setText(experience.getStrCompanyName());
            }
            if(experience.getStrBeginTime()!=null && experience.getStrEndTime()!=null){
                setTimeRange(timeView, experience.getStrBeginTime(), experience.getStrEndTime());
            }
        } else if (item instanceof Certificate) { //证书
            Certificate certificate = (Certificate)item;
            if(certificate.getStrName()!=null)
                nameView.setText(certificate.getStrName());
            timeView.setVisibility(View.GONE);
        } else if (item instanceof Reward) {//获奖
            Reward reward = (Reward)item;
            if(reward.getStrName()!=null)
                nameView.setText(reward.getStrName());
            timeView.setVisibility(View.GONE);
        } else if (item instanceof Simple) {
            Simple simple = (Simple)item;
            if(simple.getStrDescription()!=null)
                nameView.setText(simple.getStrDescription());
            timeView.setVisibility(View.GONE);
        } else if (item instanceof ResumeSkill) {//技能
            ResumeSkill resumeSkill = (ResumeSkill)item;
            if(resumeSkill.getStrInfo()!=null)
                nameView.setText(resumeSkill.getStrInfo());
            timeView.setVisibility(View.GONE);
        }

        // 换模式
        deleteIcon.setVisibility(mode == 1?View.VISIBLE:View.GONE);
        pushIcon.setVisibility(mode == 1 ? View.GONE :View.VISIBLE);

        // 设置监听器
        deleteIcon.setOnClickListener(new ResumeItemDeleteClickListener(this, position));

    }

    /**
     * The edit mode read by convert; it defaults to 0. A call to setMode only changes what later
     * binds draw.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
