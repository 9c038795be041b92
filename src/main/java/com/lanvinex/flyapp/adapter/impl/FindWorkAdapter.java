/*
 * Binds one list row that shows either a job posting or a topic block, chosen by whether the item
 * is a Job. For a Job it fills the company photo, the relative publish time, the salary range, the
 * position name with a type tag icon, a staffing type badge, the company, the area and the
 * education. The tag icon, badge background and badge text all come from ResourceMapper, keyed by
 * the job's nType. Any other Parcelable hides the job block and shows the topic block. A flag set
 * through setNoPic hides the photo after either branch.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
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
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class FindWorkAdapter extends CommonAdapter<Parcelable> {
    /**
     * Holds the last Job bound by convert; it is overwritten on each job row and read only inside
     * that call.
     */
    private Job jobdata;

    /**
     * 第三方简历没有头像信息
     */
    private boolean noHead = false;

    public FindWorkAdapter(Context context, List<Parcelable> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Sets the flag that convert checks at the end of every bind; only another call with false
     * turns it off.
     */
    public void setNoPic(boolean noHead) {
        this.noHead = noHead;
    }

    @Override
    public void convert(ViewHolder viewHolder, Parcelable data, int position) {
        RelativeLayout job_item = viewHolder.getView(R.id.job_item);
        SimpleDraweeView iv_job_pic = viewHolder.getView(R.id.iv_job_pic);
        TextView job_time_text = viewHolder.getView(R.id.job_time_text);
        TextView job_salary_text = viewHolder.getView(R.id.job_salary_text);
        // 工作岗位
        TextView tv_job_name = viewHolder.getView(R.id.tv_job_name);
        // 能提供的编制
        TextView tv_job_type = viewHolder.getView(R.id.tv_job_type);
        // 公司名
        TextView tv_company = viewHolder.getView(R.id.tv_company);
        // 地区
        TextView tv_area = viewHolder.getView(R.id.tv_area);
        // 工作时长
        TextView tv_worktime = viewHolder.getView(R.id.tv_worktime);
        // 学历要求
        TextView tv_education = viewHolder.getView(R.id.tv_education);

        LinearLayout middleLayout = viewHolder.getView(R.id.middle_layout);
        LinearLayout topic_item = viewHolder.getView(R.id.topic_item);
        SimpleDraweeView ivTopicPic = viewHolder.getView(R.id.iv_topic_pic);
        ImageView topicDel = viewHolder.getView(R.id.topic_del);
        TextView tvTopicName = viewHolder.getView(R.id.tv_topic_name);
        TextView tvAttention = viewHolder.getView(R.id.tv_attention);
        TextView tvMember = viewHolder.getView(R.id.tv_member);
        TextView tvTopic = viewHolder.getView(R.id.tv_topic);

        // Both blocks get their visibility set in each branch, because a recycled row may arrive
        // still showing the other block.
        if (data instanceof Job) {
            job_item.setVisibility(View.VISIBLE);
            topic_item.setVisibility(View.GONE);

            jobdata = (Job) data;
            // 设置公司图片
            if (jobdata.getStrCompanyPhoto() != null) {
                iv_job_pic.setImageURI(Uri.parse(jobdata.getStrCompanyPhoto()));
            } else {
                // The Uri cast selects the Uri overload of setImageURI, clearing any photo left in
                // this recycled view by a previous row.
                iv_job_pic.setImageURI((Uri) null);
            }

//		发布时间
            int nNowTime = (int) (System.currentTimeMillis() / 1000);
            // The current time in whole seconds is passed with the job's nTime to
            // DateUtil.formatRelativeDate.
            job_time_text.setText(DateUtil.formatRelativeDate(nNowTime, jobdata.getnTime()));
//        设置薪资
            if (jobdata.getMaxsalary() == 0) {
                job_salary_text
                        .setText(context.getString(R.string.job_face_talk));
            } else {
                job_salary_text.setText(jobdata.getMinsalary() / 1000 + "k -"
                        + jobdata.getMaxsalary() / 1000 + "k");
            }

            // 工作岗位名称
            tv_job_name.setText(jobdata.getStrPositionName());
            // 类型标志
            Drawable drawable = context.getResources().getDrawable(
                    ResourceMapper.getTagDrawable(jobdata.getnType()));
            // The same nType picks the tag icon placed to the right of the name, the badge
            // background and the badge text.
            tv_job_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawable, null);
            tv_job_type.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobdata.getnType()));
            // 编制提供
            tv_job_type.setText(ResourceMapper.getJobTypeText(context, jobdata.getnType()));
            // 公司名称
            tv_company.setText(jobdata.getCompanyname());
            // 地区
            tv_area.setText(jobdata.getStrAreaName());

            // 要求工作时长
            tv_worktime.setText("");

            // 学历
            tv_education.setText(jobdata.getStrEducaTionName());
        } else {
            job_item.setVisibility(View.GONE);
            topic_item.setVisibility(View.VISIBLE);
        }

        // 第三方简历没有头像 就把头像置为不可见
        if (noHead)
            iv_job_pic.setVisibility(View.GONE);

    }
}
