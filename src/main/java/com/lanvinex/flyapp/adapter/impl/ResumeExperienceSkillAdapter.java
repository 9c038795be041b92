/*
 * Binds resume list rows for three record types: education background, university experience and
 * certificate. They share one row layout with title, school, major and detail text views. convert
 * picks the branch by the runtime type of each item, so one list may mix types. The AdapterStyle
 * set by the caller decides only which editing screen onClick opens. onClick puts a fragment id
 * and a row position into one reused Bundle and starts SubActivity_ with it.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class ResumeExperienceSkillAdapter extends CommonAdapter<Parcelable>
        implements View.OnClickListener {
    private TextView titleView;
    private TextView schoolView;
    private TextView majorView;
    private TextView detailView;
    /**
     * Defaults to EDUCATION, so onClick opens the education editor unless setAdapterStyle is
     * called.
     */
    private AdapterStyle style = AdapterStyle.EDUCATION;
    /**
     * Written by every convert call, so it holds the position of the most recently bound row;
     * onClick sends this value.
     */
    private int position;
    /**
     * The same instance serves every click; its keys are overwritten rather than cleared.
     */
    private Bundle extras = new Bundle(); //数据集合对象(用于跳转)
    /**
     * Set through setEditable; when true, convert makes the edit icon visible on each row it
     * binds.
     */
    private boolean editable;

    public ResumeExperienceSkillAdapter(Context context, List<Parcelable> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Parcelable item, int position) {
        this.position = position;
        if (editable) {
            holder.getView(R.id.fragment_resume_iv_edit).setVisibility(View.VISIBLE);
        }
        titleView = (TextView) holder.getView(R.id.listitem_biography_title);
        schoolView = (TextView) holder.getView(R.id.listitem_frag_resume_tv_school);
        majorView = (TextView) holder.getView(R.id.listitem_frag_resume_tv_major);
        detailView = (TextView) holder.getView(R.id.listitem_biography_edu_detail);
        if (item instanceof EducationBackground) {
            EducationBackground educationBackground = (EducationBackground) item;
            //列表中只显示时间的年月 如“2014-09”
            String start = educationBackground.getStrBeginTime();
            if (start == null) {
                start = "";
            }
            // A value such as "2014-09-01" keeps its first seven characters, "2014-09"; shorter
            // values pass through unchanged.
            if (start.length() > 7) {
                start = start.substring(0, 7);
            }
            String end = educationBackground.getStrEndTime();
            if (end == null) {
                end = "";
            }
            if (end.length() > 7) {
                end = end.substring(0, 7);
            }
            // The R.string.to separator is added only when the end text has at least three
            // characters. An empty end gives just the start, such as "2014-09", while a start of
            // "2014-09" and an end of "2018-06" are joined around the separator.
            String strTime = start + (end.length() < 3 ? "" : context.getResources().getString(R.string.to)) + end;
            titleView.setText(TextUtils.isEmpty(strTime) ? "" : strTime);//时间
            String school = educationBackground.getStrSchoolName();
            String degree = educationBackground.getStrEducationName();//学历
            // A non-empty degree is appended in parentheses, so school "A" with degree "B" gives
            // "A (B)".
            if (!TextUtils.isEmpty(degree))
                school += " (" + degree + ")";
            schoolView.setText(TextUtils.isEmpty(school) ? "" : school);
            String major = educationBackground.getStrProfessionName();
            majorView.setText(TextUtils.isEmpty(major) ? "" : major);
            // Education rows have no detail text, so the detail view is hidden.
            detailView.setVisibility(View.GONE);
        } else if (item instanceof UniversityExperience) {
            UniversityExperience universityExperience = (UniversityExperience) item;
            //列表中只显示时间的年月 如“2014-09”
            String start = universityExperience.getStrBeginTime();
            // TextUtils.isEmpty also catches null here, the same guard the education branch writes
            // as a plain null check.
            if (TextUtils.isEmpty(start)) {
                start = "";
            }
            if (start.length() > 7) {
                start = start.substring(0, 7);
            }
            String end = universityExperience.getStrEndTime();
            if (end == null) {
                end = "";
            }
            if (end.length() > 7) {
                end = end.substring(0, 7);
            }
            String strTime = start + (end.length() < 3 ? "" : context.getResources().getString(R.string.to)) + end;
            titleView.setText(TextUtils.isEmpty(strTime) ? "" : strTime);//时间
            String university = universityExperience.getStrSchoolName();
            schoolView.setText(TextUtils.isEmpty(university) ? "" : university);
            String positionAward = universityExperience.getStrPosition_Award(); //职务/所获奖学金
            majorView.setText(TextUtils.isEmpty(positionAward) ? "" : positionAward);
            // Only this branch shows the detail view, filling it with the duties description.
            detailView.setVisibility(View.VISIBLE);
            String description = universityExperience.getStrDescription();
            detailView.setText(TextUtils.isEmpty(description) ? "" : description);//职责描述

        } else if (item instanceof Certificate) {
            Certificate certificate = (Certificate) item;
            // Certificate rows use only the title view, which shows the certificate name; the
            // other three views are hidden.
            detailView.setVisibility(View.GONE);
            schoolView.setVisibility(View.GONE);
            majorView.setVisibility(View.GONE);
            String certificateName = certificate.getStrCname();
            titleView.setText(TextUtils.isEmpty(certificateName) ? "" : certificateName);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setAdapterStyle(AdapterStyle adapterStyle) {
        style = adapterStyle;
    }

    @Override
    public void onClick(View v) {
        // Only the edit icon id is handled. Each style sends the same position key with a
        // different FragmentID: EDUCATION, UNIVERSITY and SKILL each map to their own fragment
        // constant.
        switch (v.getId()) {
            case R.id.fragment_resume_iv_edit: //编辑按钮
                if (style.equals(AdapterStyle.EDUCATION)) {
                    extras.putInt("FragmentID", FragmentID.EDIT_EDUCATION_EXPERIENCE_FRAGMENT);
                    extras.putInt("position", position);
                    SubActivity_.builderForContext(context).withBundle(extras).start();
                } else if (style.equals(AdapterStyle.UNIVERSITY)) {
                    extras.putInt("FragmentID", FragmentID.RESUME_EXPERIENCE_FRAGMENT);
                    extras.putInt("position", position);
                    SubActivity_.builderForContext(context).withBundle(extras).start();
                } else if (style.equals(AdapterStyle.SKILL)) {
                    extras.putInt("FragmentID", FragmentID.RESUME_ADD_SKILL_FRAGMENT);
                    extras.putInt("position", position);
                    SubActivity_.builderForContext(context).withBundle(extras).start();
                }
                break;
        }
    }

    public enum AdapterStyle {
        EDUCATION,
        UNIVERSITY,
        SKILL
    }
}
