/*
 * Binds a part-time Job to a list row showing its company photo, position name, area, posting age
 * and a daily-pay figure. convert reads only the Job passed in and the adapter's context, and it
 * sets no click handling.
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
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 兼职相关的适配器
 */
public class PartTimeAdapter extends CommonAdapter<Job> {
    public PartTimeAdapter(Context context, List<Job> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, Job data, int position) {
        SimpleDraweeView iv_job_pic = viewHolder.getView(R.id.iv_job_pic);
        TextView tv_job_name = viewHolder.getView(R.id.tv_job_name);
        TextView tv_location = viewHolder.getView(R.id.tv_location);
        TextView job_time_text = viewHolder.getView(R.id.job_time_text);
        TextView job_salary_text = viewHolder.getView(R.id.job_salary_text);

        // A null photo string clears the image instead of being parsed.
        if(data.getStrCompanyPhoto()!= null){
            iv_job_pic.setImageURI(Uri.parse(data.getStrCompanyPhoto()));
        } else {
            iv_job_pic.setImageURI((Uri) null);
        }
        tv_job_name.setText(data.getStrPositionName());
        tv_location.setText(data.getStrAreaName());
        int nNowTime = (int) (System.currentTimeMillis() / 1000);
        job_time_text.setText(DateUtil.formatRelativeDate(nNowTime,data.getnTime()));
        // A max salary of 0 shows the job_face_talk string. Otherwise the raw value, not divided
        // by 1000, is put in front of the oneday_sarlary suffix, so 150 gives "150" followed by
        // that suffix.
        if (data.getMaxsalary() == 0 ) {
            job_salary_text.setText(context.getString(R.string.job_face_talk));
        }else {
            job_salary_text.setText(data.getMaxsalary() + context.getString(R.string.oneday_sarlary));
        }
    }


}
