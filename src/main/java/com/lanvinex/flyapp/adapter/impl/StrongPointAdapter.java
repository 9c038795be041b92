/*
 * Shows each SelectMoreModel's name in a grid item text view, hiding the view when the name is
 * empty, and passes taps on it to an optional listener with the item's position.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class StrongPointAdapter extends CommonAdapter<SelectMoreModel> {
	private SelectMoreModel jobdata;
	private OnPointClickListener onPointClickListener;

    public interface OnPointClickListener {
        public void onClick(View view,int position);
    }

	public StrongPointAdapter(Context context, List<SelectMoreModel> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	public StrongPointAdapter(Context context, List<SelectMoreModel> datas,
                              int layoutId, OnPointClickListener onPointClickListener) {
		super(context, datas, layoutId);
        this.onPointClickListener = onPointClickListener;
	}

	@Override
    public void convert(ViewHolder viewHolder, SelectMoreModel t,final int position) {
		TextView majorTv = viewHolder.getView(R.id.griditem_career_plan_tv);
		String majorName = t.getName();
		// GONE rather than empty text, so a nameless item takes no space; the else branch sets
		// VISIBLE again so a view hidden for one item does not stay hidden if reused for a named
		// one.
		if (TextUtils.isEmpty(majorName)) {
			majorTv.setVisibility(View.GONE);
		} else {
			majorTv.setVisibility(View.VISIBLE);
			majorTv.setText(t.getName());
		}

		viewHolder.getView(R.id.griditem_career_plan_tv).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// With the three-argument constructor the listener stays null, and taps
						// are ignored.
						if (onPointClickListener != null) {
                            onPointClickListener.onClick(view,position);
						}
					}
				});
	}
}
