/*
 * Binds a list of Parcelable items, where a Job fills the job layout and any other type switches
 * the row to the topic layout. For a Job, the row shows the company photo, relative post time,
 * salary or a fallback label, name, a type badge from ResourceMapper, company, area and education.
 * The hidePic flag, set through setHidePic, hides the job photo on every row bound while it is
 * true.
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

public class JobHidePicAdapter extends CommonAdapter<Parcelable> {

	/**
	 * Holds the most recently bound Job; it is overwritten on each Job row, so it does not stay
	 * tied to any one row.
	 */
	private Job job;

	/**
	 * Read on each bind, so calling setHidePic affects only rows bound afterward.
	 */
	private boolean hidePic = false;

	public void setHidePic(boolean hidePic) {
		this.hidePic = hidePic;
	}

	public JobHidePicAdapter(Context context, List<Parcelable> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, Parcelable item, int position) {
		RelativeLayout job_item = helper.getView(R.id.job_item);
		SimpleDraweeView iv_job_pic = helper.getView(R.id.iv_job_pic);
		TextView job_time_text = helper.getView(R.id.job_time_text);
		TextView job_salary_text = helper.getView(R.id.job_salary_text);
		TextView tv_job_name = helper.getView(R.id.tv_job_name);
		TextView tv_job_type = helper.getView(R.id.tv_job_type);
		TextView tv_company = helper.getView(R.id.tv_company);
		TextView tv_area = helper.getView(R.id.tv_area);
		TextView tv_worktime = helper.getView(R.id.tv_worktime);
		TextView tv_education = helper.getView(R.id.tv_education);
		LinearLayout middle_layout = helper.getView(R.id.middle_layout);

		LinearLayout topic_item = helper.getView(R.id.topic_item);
		SimpleDraweeView iv_topic_pic = helper.getView(R.id.iv_topic_pic);
		ImageView topic_del = helper.getView(R.id.topic_del);
		TextView tv_topic_name = helper.getView(R.id.tv_topic_name);
		TextView tv_attention = helper.getView(R.id.tv_attention);
		TextView tv_member = helper.getView(R.id.tv_member);
		TextView tv_topic = helper.getView(R.id.tv_topic);

		// Only Job gets its fields filled here; for any other Parcelable, only the visibility of
		// the two containers changes.
		if (item instanceof Job) {
			job_item.setVisibility(View.VISIBLE);
			topic_item.setVisibility(View.GONE);

			job = (Job) item;
			// An empty or null photo clears the image so a recycled row does not show the previous
			// company's picture.
			if (!TextUtils.isEmpty(job.getStrCompanyPhoto())){
				ImageLoader.loadUri(Uri.parse(job.getStrCompanyPhoto()), iv_job_pic);
			} else {
				iv_job_pic.setImageURI((Uri) null);
			}
			// nTime is in seconds, so the current time is also divided by 1000 before the relative
			// formatting.
			String time = DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), job.getnTime());
			job_time_text.setText(time);
			// An empty salary shows the job_face_talk string instead.
			if (TextUtils.isEmpty(job.getStrSalary())) {
				job_salary_text.setText(context.getString(R.string.job_face_talk));
			} else {
				job_salary_text.setText(job.getStrSalary());
			}
			tv_job_name.setText(job.getStrPositionName());
			int type = job.getnType();
			// The type number picks both the badge background and its label, so the two always
			// stay in step.
			tv_job_type.setBackgroundResource(ResourceMapper.getJobTypeBackground(type));
			tv_job_type.setText(ResourceMapper.getJobTypeText(context,type));

			tv_company.setText(job.getCompanyname());
			tv_area.setText(job.getStrAreaName());
			// The work-time view is always cleared to an empty string.
			tv_worktime.setText("");
			tv_education.setText(job.getStrEducaTionName());
		} else {
			job_item.setVisibility(View.GONE);
			topic_item.setVisibility(View.VISIBLE);
		}
		// This runs for every item type, but it only sets GONE on the photo.
		if (hidePic) {
			iv_job_pic.setVisibility(View.GONE);
		}

	}

}
