/*
 * Shows each MyJob as one read-only text cell. convert writes getStrPositionName into
 * griditem_career_plan_tv, using an empty string for a null or empty name, then disables the view
 * and marks it non-clickable. The constructor only passes the context, list and layout id to
 * CommonAdapter.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.MyJob;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 职位Adapter
 */
public class CareerPlanJobAdapter extends CommonAdapter<MyJob> {

	public CareerPlanJobAdapter(Context context,
			List<MyJob> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder,
			MyJob data, int position) {
		String textContent = data.getStrPositionName();
		((TextView) viewHolder.getView(R.id.griditem_career_plan_tv))
				.setText(TextUtils.isEmpty(textContent) ? "" : textContent);
		viewHolder.getView(R.id.griditem_career_plan_tv).setEnabled(false);
		viewHolder.getView(R.id.griditem_career_plan_tv).setClickable(false);
	}

}
