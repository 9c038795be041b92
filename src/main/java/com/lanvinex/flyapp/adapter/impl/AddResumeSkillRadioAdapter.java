/*
 * Binds every row to the skill item layout, creating a ViewHolder on first use and reusing it
 * through the view's tag afterwards. getView sets no text, checkbox or click state, so each row
 * shows the layout exactly as inflated.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;

import java.util.List;

public class AddResumeSkillRadioAdapter extends BaseAdapter {
	private Context context;
	private List<SelectMoreModel> data;
	private LayoutInflater inflater;
	private int selectType, isHasAddBtn;

	public AddResumeSkillRadioAdapter(Context context,
			List<SelectMoreModel> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.selectType = selectType;
		this.isHasAddBtn = isHasAddBtn;
	}

	@Override
	public int getCount() {
		return (data != null) ? data.size() : 0;
	}

	@Override
	public SelectMoreModel getItem(int position) {
		return (data != null) ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row: the layout is inflated and its holder cached in the
		// tag. Otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_resume_add_skill, null);
			holder = new ViewHolder();
			holder.selectBtn = (LinearLayout) convertView
					.findViewById(R.id.choose_major);
			holder.selectTv = (TextView) convertView
					.findViewById(R.id.major_text);
			holder.selectCb = (CheckBox) convertView
					.findViewById(R.id.skill_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * Caches the row's button, label and checkbox so that recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		private LinearLayout selectBtn;
		private TextView selectTv;
		private CheckBox selectCb;
	}
}
