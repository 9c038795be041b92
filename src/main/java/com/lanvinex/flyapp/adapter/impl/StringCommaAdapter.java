/*
 * Binds each SelectMoreModel's name into a text view, adding a fullwidth comma after every item
 * but the last so the items read as one comma-separated run, and forwards taps to an optional
 * listener with the item's position.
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

public class StringCommaAdapter extends CommonAdapter<SelectMoreModel> {
	private SelectMoreModel jobdata;
	private OnPointClickListener onPointClickListener;
	/**
	 * The same list given to the superclass; convert reads its size to find the last item.
	 */
	private List<SelectMoreModel> datas;

    public interface OnPointClickListener {
        public void onClick(View view,int position);
    }

	public StringCommaAdapter(Context context, List<SelectMoreModel> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.datas = datas;
	}

	public StringCommaAdapter(Context context, List<SelectMoreModel> datas,
			int layoutId, OnPointClickListener onPointClickListener) {
		super(context, datas, layoutId);
		this.onPointClickListener = onPointClickListener;
		this.datas = datas;
	}

	@Override
	public void convert(ViewHolder viewHolder, SelectMoreModel t,final int position) {
		TextView majorTv = viewHolder.getView(R.id.item_tv_text);
		String majorName = t.getName();
		// An empty name clears the text view.
		if (!TextUtils.isEmpty(majorName)) {
			// With three items, positions 0 and 1 get the comma and position 2 does not.
			if (position < datas.size() - 1){
				majorName += "\uFF0C";
			}
			majorTv.setText(majorName);
		} else {
			majorTv.setText("");
		}

		viewHolder.getView(R.id.item_tv_text).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The listener is null when the three-argument constructor is used, so
						// taps then do nothing.
						if (onPointClickListener != null) {
							onPointClickListener.onClick(view, position);
						}

					}
				});
	}
}
