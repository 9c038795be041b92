/*
 * Binds Job objects to list rows showing the company photo, position name, area name, a relative
 * posting time and a salary line. Every bind sets all five views, so nothing from a recycled row's
 * earlier job remains.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 职位Adapter
 */
public class JobSimpleAdapter extends CommonAdapter<Job> {

    public JobSimpleAdapter(Context context, List<Job> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolders, Job job, int position) {
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolders.getView(R.id.iv_job_pic);
        TextView nameTextView = (TextView) viewHolders.getView(R.id.tv_job_name);
        TextView locationTextView = (TextView) viewHolders.getView(R.id.tv_location);
        TextView timeTextView = (TextView) viewHolders.getView(R.id.job_time_text);
        TextView salaryTextView = (TextView) viewHolders.getView(R.id.job_salary_text);

        // A null photo skips loading and clears the view.
        if (job.getStrCompanyPhoto() != null) {
            ImageLoader.loadUri(Uri.parse(job.getStrCompanyPhoto()), imageView);
        } else {
            imageView.setImageURI((Uri) null);
        }
        nameTextView.setText(job.getStrPositionName());
        locationTextView.setText(job.getStrAreaName());
        // The current time is converted to whole seconds and truncated to int before DateUtil
        // compares it with the job's nTime.
        timeTextView.setText(DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), job.getnTime()));

        // A maxsalary of 0 shows the job_face_talk text. Any other value is printed followed by
        // the oneday_sarlary string; for example 200 becomes "200" with that suffix appended.
        if (job.getMaxsalary() == 0) {
            salaryTextView.setText(context.getString(R.string.job_face_talk));
        } else {
            salaryTextView.setText(job.getMaxsalary() + context.getString(R.string.oneday_sarlary));
        }
    }
}
