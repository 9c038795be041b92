/*
 * Binds rows of a mixed Parcelable list in which only Job items fill the job layout. For a Job,
 * the job section is shown and the topic section hidden, and its logo, relative posting time,
 * salary, position name, type label and colour, company, area and education are set. For any other
 * Parcelable, the job section is hidden and the topic section shown. The job field is overwritten
 * on each bind and holds the last bound Job.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class JobAdapter extends CommonAdapter<Parcelable> {

    private Job job;

    public JobAdapter(Context context, List<Parcelable> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, Parcelable item, int position) {
        RelativeLayout jobItem = helper.getView(R.id.job_item);
        SimpleDraweeView logoView = helper.getView(R.id.iv_job_pic);
        TextView timeText = helper.getView(R.id.job_time_text);
        TextView moneyText = helper.getView(R.id.job_salary_text);
        TextView nameText = helper.getView(R.id.tv_job_name);
        TextView typeText = helper.getView(R.id.tv_job_type);
        TextView companyText = helper.getView(R.id.tv_company);
        TextView areaText = helper.getView(R.id.tv_area);
        TextView timeText2 = helper.getView(R.id.tv_worktime);
        TextView educationText = helper.getView(R.id.tv_education);
        LinearLayout topicItem = helper.getView(R.id.topic_item);
        SimpleDraweeView imageView = helper.getView(R.id.iv_topic_pic);
        ImageView delView = helper.getView(R.id.topic_del);
        TextView topicNameView = helper.getView(R.id.tv_topic_name);
        TextView userView = helper.getView(R.id.tv_attention);
        TextView memberView = helper.getView(R.id.tv_member);
        TextView topicView = helper.getView(R.id.tv_topic);

        // Both visibilities are set on every bind because a reused row may last have shown the
        // other kind of item.
        if (item instanceof Job) {
            jobItem.setVisibility(View.VISIBLE);
            topicItem.setVisibility(View.GONE);
            job = (Job) item;
            // Only null is checked here; the cast picks the Uri overload of setImageURI, which a
            // bare null would leave ambiguous.
            if (job.getStrCompanyPhoto() != null)
                ImageLoader.loadImage(job.getStrCompanyPhoto(), logoView);
            else
                logoView.setImageURI((Uri) null);
            // nTime is in epoch seconds, so the current time is converted from milliseconds before
            // the comparison.
            timeText.setText(DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), job.getnTime()));
            job.getMinsalary();
            job.getMaxsalary();
            // Empty or null strSalary shows the job_face_talk string; otherwise the salary text is
            // shown as given.
            moneyText.setText(TextUtils.isEmpty(job.getStrSalary()) ? context.getString(R.string.job_face_talk) : job.getStrSalary());
            nameText.setText(job.getStrPositionName());
            // ResourceMapper derives both the label and its background from nType, keeping text
            // and colour consistent.
            typeText.setText(ResourceMapper.getJobTypeText(context, job.getnType()));
            typeText.setBackgroundResource(ResourceMapper.getJobTypeBackground(job.getnType()));
            companyText.setText(job.getCompanyname());
            areaText.setText(job.getStrAreaName());
            timeText2.setText("");
            educationText.setText(job.getStrEducaTionName());
        } else {
            jobItem.setVisibility(View.GONE);
            topicItem.setVisibility(View.VISIBLE);
        }

    }
}
