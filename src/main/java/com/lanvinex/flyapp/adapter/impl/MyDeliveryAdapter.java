/*
 * Binds a delivered job application to a list row showing its photo, posting age, salary range,
 * type tag and company, plus a two-step progress display of the viewed and interview states.
 * convert accepts any Parcelable but fills the row only when the item is a Job. It first resets
 * the progress bar and both step icons to grey, then raises them according to getnApplyStatus. The
 * Job being bound is kept in a field between calls.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class MyDeliveryAdapter extends CommonAdapter<Parcelable> {

	public MyDeliveryAdapter(Context context, List<Parcelable> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder, Parcelable data, int position) {
		RelativeLayout job_item = viewHolder.getView(R.id.job_item);
		SimpleDraweeView iv_job_pic = viewHolder.getView(R.id.iv_job_pic);
		TextView job_time_text = viewHolder.getView(R.id.job_time_text);
		TextView job_salary_text = viewHolder.getView(R.id.job_salary_text);
		TextView tv_job_name = viewHolder.getView(R.id.tv_job_name);
		TextView tv_job_type = viewHolder.getView(R.id.tv_job_type);
		TextView tv_company = viewHolder.getView(R.id.tv_company);
		TextView job_chakan = viewHolder.getView(R.id.job_chakan);
		TextView job_mianshi = viewHolder.getView(R.id.job_mianshi);
		ProgressBar seekBar = viewHolder.getView(R.id.progressbar_id);
		ImageView chakan_iv = viewHolder.getView(R.id.chakan_iv);
		ImageView mianshi_iv = viewHolder.getView(R.id.mianshi_iv);
		// Items that are not a Job are skipped entirely, so their row keeps whatever visibility
		// and contents its views already had.
		if (data instanceof Job) {
			job_item.setVisibility(View.VISIBLE);
			jobdata = (Job) data;
			// A null photo string clears the image instead of reaching Uri.parse.
			if (jobdata.getStrCompanyPhoto() != null) {
				iv_job_pic.setImageURI(Uri.parse(jobdata.getStrCompanyPhoto()));
			} else {
				iv_job_pic.setImageURI((Uri) null);
			}
			// The current time in whole seconds since the epoch, cast to int, is paired with the
			// job's getnTime to build the relative label.
			int nNowTime = (int) (System.currentTimeMillis() / 1000);
			job_time_text.setText(DateUtil.formatRelativeDate(nNowTime, jobdata.getnTime()));
			// Each bound is truncated to thousands, with a space before the dash, so 3000 and 5500
			// give "3k -5k".
			job_salary_text.setText(jobdata.getMinsalary() / 1000 + "k -" + jobdata.getMaxsalary() / 1000 + "k");
			tv_job_name.setText(jobdata.getStrPositionName());
			Drawable myJobDrawable = context.getResources().getDrawable(ResourceMapper.getTagDrawable(jobdata.getnType()));
			tv_job_name.setCompoundDrawablesWithIntrinsicBounds(null, null, myJobDrawable, null);
			tv_job_type.setText(ResourceMapper.getJobTypeText(context, jobdata.getnType()));
			tv_job_type.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobdata.getnType()));
			tv_company.setText(jobdata.getCompanyname());
			// Apply status 1 fills the progress bar halfway and highlights the viewed step. Status
			// 3 fills it fully and highlights both steps. Any other status leaves the empty bar and
			// both steps grey, as set here first.
			seekBar.setProgress(0);
			chakan_iv.setBackgroundResource(R.drawable.chakan);
			job_chakan.setTextColor(context.getResources().getColor(R.color.gray));
			mianshi_iv.setBackgroundResource(R.drawable.mianshi);
			job_mianshi.setTextColor(context.getResources().getColor(R.color.gray));
			if (jobdata.getnApplyStatus() == 1) {
				seekBar.setProgress(50);
				chakan_iv.setBackgroundResource(R.drawable.chakan_press);
				job_chakan.setTextColor(context.getResources().getColor(R.color.holo_blue));
			} else if (jobdata.getnApplyStatus() == 3) {
				seekBar.setProgress(100);
				chakan_iv.setBackgroundResource(R.drawable.chakan_press);
				job_chakan.setTextColor(context.getResources().getColor(R.color.holo_blue));
				mianshi_iv.setBackgroundResource(R.drawable.mianshi_press);
				job_mianshi.setTextColor(context.getResources().getColor(R.color.holo_blue));
			}
		}
	}

	/**
	 * Holds the last Job bound by convert; it is written on each Job row and read nowhere else in
	 * this class.
	 */
	private Job jobdata;
}
