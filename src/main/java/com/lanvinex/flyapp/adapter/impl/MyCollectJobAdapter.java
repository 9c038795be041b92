/*
 * Binds one saved job to a list row that shows its photo, posting age, salary range, type tag,
 * company, area and education, plus a cancel-collect area and a send area. convert looks up each
 * row view through the ViewHolder into instance fields, fills them from the Job, then wires click
 * handlers that report only the row position to whichever listener was registered through the two
 * setters. The send area's text, icon, colour, background and clickability all depend on
 * getnSendStatus. Either listener may be left unset, in which case its clicks do nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

@SuppressWarnings("rawtypes")
public class MyCollectJobAdapter extends CommonAdapter<Job> {
	/**
	 * Receives the row position when the cancel-collect area is tapped; it stays null until
	 * setOnCancelCollectListener is called.
	 */
	private OnCancelCollectListener mOnCancelCollectListener;
	/**
	 * Receives the row position when a status-0 send area is tapped; it stays null until
	 * setOnConfirmClickListener is called.
	 */
	private OnConfirmClickListener mOnConfirmClickListener;

	public MyCollectJobAdapter(Context context, List<Job> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);

	}

	@SuppressLint("NewApi")
	@Override
	public void convert(ViewHolder viewHolder, Job data, final int position) {
		jobItem = viewHolder.getView(R.id.listitem_my_collect_job_item);
		picJobSdv = viewHolder.getView(R.id.listitem_my_collect_iv_job_pic);
		jobTimeTv = viewHolder.getView(R.id.listitem_my_collect_job_time_text);
		jobSalaryTV = viewHolder.getView(R.id.listitem_my_collect_job_salary_text);
		tvJobName = viewHolder.getView(R.id.listitem_my_collect_tv_job_name);
		tvJobType = viewHolder.getView(R.id.listitem_my_collect_tv_job_type);
		tvCompany = viewHolder.getView(R.id.listitem_my_collect_tv_company);
		tvArea = viewHolder.getView(R.id.listitem_my_collect_tv_area);
		tvWorktime = viewHolder.getView(R.id.listitem_my_collect_tv_worktime);
		tvEducation = viewHolder.getView(R.id.listitem_my_collect_tv_education);
		cancelCollectLlyt = viewHolder.getView(R.id.listitem_my_collect_job_llyt_cancel_collect);
		sendJobLlyt = viewHolder.getView(R.id.listitem_my_collect_job_llyt_job_send);
		sendJobTv = viewHolder.getView(R.id.listitem_my_collect_job_tv_sign_up);

		jobItem.setVisibility(View.VISIBLE);
		// A null photo string clears the image instead of passing null to Uri.parse.
		if (data.getStrCompanyPhoto() != null) {
			picJobSdv.setImageURI(Uri.parse(data.getStrCompanyPhoto()));
		} else {
			picJobSdv.setImageURI((Uri) null);
		}
		// The current time in whole seconds since the epoch, cast to int, is passed together with
		// the job's getnTime value to build the relative label.
		int nNowTime = (int) (System.currentTimeMillis() / 1000);
		jobTimeTv.setText(DateUtil.formatRelativeDate(nNowTime, data.getnTime()));
		// Integer division truncates each bound to whole thousands, so 4500 and 8000 become
		// "4k-8k".
		jobSalaryTV.setText(data.getMinsalary() / 1000 + "k" + "-" + data.getMaxsalary() / 1000 + "k");
		Drawable myJobDrawable = context.getResources().getDrawable(ResourceMapper.getTagDrawable(data.getnType()));
		tvJobName.setCompoundDrawablesWithIntrinsicBounds(null, null, myJobDrawable, null);
		tvJobName.setText(data.getStrPositionName());
		tvJobType.setText(ResourceMapper.getJobTypeText(context, data.getnType()));
		tvJobType.setBackgroundResource(ResourceMapper.getJobTypeBackground(data.getnType()));
		tvCompany.setText(data.getCompanyname());
		tvArea.setText(data.getStrAreaName());
		// Work time is always shown blank, whatever the Job holds.
		tvWorktime.setText("");
		tvEducation.setText(data.getStrEducaTionName());
		cancelCollectLlyt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnCancelCollectListener != null) {
					mOnCancelCollectListener.OnCancelCollectCLick(position);
				}
			}
		});
		// Status 1 reads as already sent, in grey with no icon, while every other value keeps the
		// send icon and the top-bar colour. Together with the block below, status 2 shows the send
		// text and icon but gets a white background and no click handler.
		sendJobTv.setText(data.getnSendStatus() == 1 ? context.getString(R.string.job_sended) : context.getString(R.string.job_send));
		if (data.getnSendStatus() == 1) {
			sendJobTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			sendJobTv.setTextColor(context.getResources().getColor(R.color.gray_40));
		}else {
			Drawable signUpDrawabe = context.getResources().getDrawable(R.drawable.icon_job_send);
			sendJobTv.setCompoundDrawablesWithIntrinsicBounds(signUpDrawabe, null, null, null);
			sendJobTv.setTextColor(context.getResources().getColor(R.color.bg_top_bar));
		}
		// Only status 0 gets a click listener, on the layout's grey background. Any other value
		// gets a white background and its listener cleared.
		if (data.getnSendStatus() == 0) {
			sendJobLlyt.setBackgroundResource(R.color.bg);
			sendJobLlyt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnConfirmClickListener != null) {
						mOnConfirmClickListener.OnConfirmCLick(position);
					}
				}
			});
		}else {
			sendJobLlyt.setOnClickListener(null);
			sendJobLlyt.setBackgroundResource(R.color.white);
		}
	}

	public void setOnCancelCollectListener(OnCancelCollectListener mOnCancelCollectListener) {
		this.mOnCancelCollectListener = mOnCancelCollectListener;
	}

	public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
		this.mOnConfirmClickListener = mOnConfirmClickListener;
	}

	/**
	 * These view references are overwritten on every convert call, so between calls they point at
	 * the views of the row bound last.
	 */
	RelativeLayout jobItem;
	SimpleDraweeView picJobSdv;
	TextView jobTimeTv;
	TextView jobSalaryTV;
	TextView tvJobName;
	TextView tvJobType;
	TextView tvCompany;
	TextView tvArea;
	TextView tvWorktime;
	TextView tvEducation;
	LinearLayout cancelCollectLlyt;
	LinearLayout sendJobLlyt;
	TextView sendJobTv;

	public interface OnCancelCollectListener {
		void OnCancelCollectCLick(int pos);
	}
	public interface OnConfirmClickListener {
		void OnConfirmCLick(int pos);
	}
}
