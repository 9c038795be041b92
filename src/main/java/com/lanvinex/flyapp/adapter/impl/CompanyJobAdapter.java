/*
 * Fills a row layout that holds both a job block and a topic block, working from a mixed list of
 * Parcelable items. In convert, a Job item shows the job block and fills it; any other item hides
 * the job block and shows the topic block, but fills none of its fields. A job row gets the
 * company photo, a relative posting time and a salary range. It also gets a tag icon, label text
 * and label background, each looked up in ResourceMapper from the job type.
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

public class CompanyJobAdapter extends CommonAdapter<Parcelable> {

	/**
	 * Reassigned on every convert call for a Job, so it only ever refers to the row bound last.
	 */
	private Job jobdata;
	
	public CompanyJobAdapter(Context context, List<Parcelable> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder, Parcelable data, int position) {
		// Every view is looked up before the type check, so the layout must contain both the job
		// and the topic ids, even though only one block is shown.
		RelativeLayout job_item = (RelativeLayout) viewHolder
				.getView(R.id.job_item);
		SimpleDraweeView iv_job_pic = (SimpleDraweeView) viewHolder
				.getView(R.id.iv_job_pic);
		TextView job_time_text = (TextView) viewHolder
				.getView(R.id.job_time_text);
		TextView job_salary_text = (TextView) viewHolder
				.getView(R.id.job_salary_text);
		TextView tv_job_name = (TextView) viewHolder.getView(R.id.tv_job_name);
		TextView tv_job_type = (TextView) viewHolder.getView(R.id.tv_job_type);
		TextView tv_company = (TextView) viewHolder.getView(R.id.tv_company);
		TextView tv_area = (TextView) viewHolder.getView(R.id.tv_area);
		TextView tv_worktime = (TextView) viewHolder.getView(R.id.tv_worktime);
		TextView tv_education = (TextView) viewHolder
				.getView(R.id.tv_education);
		LinearLayout topic_item = (LinearLayout) viewHolder
				.getView(R.id.topic_item);
		SimpleDraweeView sdvTopicPic = (SimpleDraweeView) viewHolder
				.getView(R.id.iv_topic_pic);
		ImageView ivTopicDel = (ImageView) viewHolder.getView(R.id.topic_del);
		TextView tvTopicName = (TextView) viewHolder
				.getView(R.id.tv_topic_name);
		TextView tvAttention = (TextView) viewHolder
				.getView(R.id.tv_attention);
		TextView tvMember = (TextView) viewHolder.getView(R.id.tv_member);
		TextView tvTopic = (TextView) viewHolder.getView(R.id.tv_topic);

		// Both branches set both visibilities because rows are recycled, and a view last used for
		// a Job may now hold a topic, or the other way round.
		if (data instanceof Job) {
			job_item.setVisibility(View.VISIBLE);
			topic_item.setVisibility(View.GONE);
			jobdata = (Job) data;
			// With a null photo the image view is cleared.
			if (jobdata.getStrCompanyPhoto() != null) {
				iv_job_pic.setImageURI(Uri.parse(jobdata.getStrCompanyPhoto()));
			} else {
				iv_job_pic.setImageURI((Uri) null);
			}
			// Current time in whole seconds, cast to int. It is passed with getnTime to
			// DateUtil.formatRelativeDate, which builds the relative label from the pair.
			int nNowTime = (int) (System.currentTimeMillis() / 1000L);
			job_time_text.setText(DateUtil.formatRelativeDate(nNowTime,
					jobdata.getnTime()));
			jobdata.getMinsalary();

			int maxSalary = jobdata.getMaxsalary();
			String salary;
			// A maximum of zero shows the R.string.job_face_talk text instead of a range.
			if (maxSalary == 0) {
				salary = context.getString(R.string.job_face_talk);
			} else {
				// Integer division truncates to whole thousands, so min 4500 and max 8000 give "4k
				// -8k", and any value under 1000 shows as 0k.
				salary = (jobdata.getMinsalary() / 1000) + "k" + " -"
						+ jobdata.getMaxsalary() / 1000 + "k";
			}
			job_salary_text.setText(salary);
			tv_job_name.setText(jobdata.getStrPositionName());

			// The drawable id comes from ResourceMapper, keyed on the job type, and is drawn to
			// the right of the job name.
			Drawable drawable = context.getResources().getDrawable(
					ResourceMapper.getTagDrawable(jobdata.getnType()));

			tv_job_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
			tv_job_type.setText(ResourceMapper
					.getJobTypeText(context, jobdata.getnType()));
			tv_job_type.setBackgroundResource(ResourceMapper
					.getJobTypeBackground(jobdata.getnType()));

			tv_company.setText(jobdata.getCompanyname());
			tv_area.setText(jobdata.getStrAreaName());
			// Work time is always set to empty, so a recycled row does not keep an older text.
			tv_worktime.setText("");
			tv_education.setText(jobdata.getStrEducaTionName());
		} else {
			// The topic views keep whatever they already hold, because nothing here sets their
			// text or images.
			job_item.setVisibility(View.GONE);
			topic_item.setVisibility(View.VISIBLE);
		}

	}

}
