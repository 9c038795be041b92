/*
 * Fills grid cells for MyJob items: convert shows the position name in the griditem_career_plan_tv
 * text view, and shows an empty string when the name is null or empty.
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

public class JobNameGridAdapter extends CommonAdapter<MyJob> {

	public JobNameGridAdapter(Context context, List<MyJob> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, MyJob job, int position) {
		String iProductName = job.getStrPositionName();
		TextView tv1 = ((TextView) holder.findView(R.id.griditem_career_plan_tv));
		tv1.setText(TextUtils.isEmpty(iProductName)?"":iProductName);
		// With the view disabled and not clickable, it does not take taps, which leaves them to
		// the grid cell.
		holder.findView(R.id.griditem_career_plan_tv).setEnabled(false);
		holder.findView(R.id.griditem_career_plan_tv).setClickable(false);
	}
}
