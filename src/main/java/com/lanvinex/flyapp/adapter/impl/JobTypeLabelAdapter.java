/*
 * Binds a mixed list of Parcelable items. A Job fills the job card and hides the topic layout; any
 * other item hides the job card and shows the topic layout without binding data into it.
 * setTypeLabel and setHidePic change how rows bound afterward look, and a non-empty label
 * overrides every job's own type text and background. The job field is overwritten on each bind
 * and holds only the last Job bound.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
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

public class JobTypeLabelAdapter extends CommonAdapter<Parcelable> {

    /**
     * When true, each bind hides the company image; it is set through setHidePic.
     */
    private boolean hidePic = false;
    /**
     * Empty means each job shows its own type; any other text replaces the type on every job row.
     */
    private String typeLabel = "";
    private Job job;


    public JobTypeLabelAdapter(Context context,
                       List<Parcelable> beans,
                       int layoutId) {
        super(context, beans, layoutId);
    }

    public void setHidePic(boolean hidePic) {
        this.hidePic = hidePic;
    }

    @Override
    public void convert(ViewHolder viewHolder, Parcelable bean, int pos) {
        RelativeLayout jobItem = (RelativeLayout) viewHolder.findView(R.id.job_item);
        SimpleDraweeView image = (SimpleDraweeView) viewHolder.findView(R.id.iv_job_pic);
        TextView jobTimeText = (TextView) viewHolder.findView(R.id.job_time_text);
        TextView salaryText = (TextView) viewHolder.findView(R.id.job_salary_text);
        TextView jobNameText = (TextView) viewHolder.findView(R.id.tv_job_name);
        TextView jobTypeText = (TextView) viewHolder.findView(R.id.tv_job_type);
        TextView companyNameText = (TextView) viewHolder.findView(R.id.tv_company);
        TextView areaText = (TextView) viewHolder.findView(R.id.tv_area);
        TextView skillText = (TextView) viewHolder.findView(R.id.tv_worktime);
        TextView educationText = (TextView) viewHolder.findView(R.id.tv_education);
        LinearLayout topicItem = (LinearLayout) viewHolder.findView(R.id.topic_item);

        if (bean instanceof Job) {
            jobItem.setVisibility(View.VISIBLE);
            topicItem.setVisibility(View.GONE);
            job = (Job) bean;
            String url = job.getStrCompanyPhoto();
            // With an empty or null URL no load is started, and the image view is cleared.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadUri(Uri.parse(url), image);
            } else {
                image.setImageURI((Uri) null);
            }

            // Current time in whole seconds, so 5,250 ms becomes 5. It is narrowed to int and
            // passed with the job's nTime to DateUtil.formatRelativeDate.
            long date = System.currentTimeMillis() / 1000;
            String dateRelativeStr = DateUtil.formatRelativeDate((int) date, job.getnTime());

            jobTimeText.setText(dateRelativeStr);
            String salary = job.getStrSalary();
            // An empty or null salary shows the job_face_talk string instead.
            if (TextUtils.isEmpty(salary)) {
                salaryText.setText(context.getString(R.string.job_face_talk));
            } else {
                salaryText.setText(salary);
            }
            jobNameText.setText(job.getStrPositionName());
            // Background and text both depend on typeLabel. With an empty label, a job of nType 1
            // gets type 1's background and text. With a label set, every row gets type 2's
            // background and the label as its text.
            jobTypeText.setBackgroundResource(TextUtils.isEmpty(typeLabel)
                    ? ResourceMapper.getJobTypeBackground(job.getnType())
                    : ResourceMapper.getJobTypeBackground(2));
            jobTypeText.setText(
                    TextUtils.isEmpty(typeLabel)
                            ? ResourceMapper.getJobTypeText(context, job.getnType())
                            : typeLabel);
            companyNameText.setText(job.getCompanyname());
            areaText.setText(job.getStrAreaName());
            // The work-time field is always cleared.
            skillText.setText("");
            educationText.setText(job.getStrEducaTionName());

        }else {
            jobItem.setVisibility(View.GONE);
            topicItem.setVisibility(View.VISIBLE);
        }


        // This only hides the image; no step in convert sets it visible again.
        if (hidePic) {
            image.setVisibility(View.GONE);
        }

    }


    /**
     * Affects only rows bound after the call; rows already shown keep their label until they are
     * bound again.
     */
    public void setTypeLabel(String type) {
        this.typeLabel = type;
    }
}
