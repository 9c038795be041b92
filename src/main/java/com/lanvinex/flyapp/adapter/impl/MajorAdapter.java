/*
 * Lists majors as rows showing the profession name and records which row was last tapped. Each
 * bound row gets a fresh MajorClickListener carrying its position. A tap stores that position
 * through setSelectedPosition and then calls the registered OnMajorChangeListener, which is the
 * only notice the adapter gives of the change. Row views are recycled through a MajorRowHolder
 * kept in the view tag.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Major;

import java.util.List;

public class MajorAdapter extends BaseAdapter {

	private List<Major> majors;
	private Context context;
	/**
	 * Index of the last tapped row, 0 until the first tap or a setSelectedPosition call.
	 */
	int selectedPosition = 0;
	/**
	 * Package-private so MajorClickListener can call it; when it is null, a tap only updates
	 * selectedPosition.
	 */
	OnMajorChangeListener listener;

	public MajorAdapter(Context context, List<Major> majors) {
		this.context = context;
		this.majors = majors;
		this.inflater = LayoutInflater.from(context);
	}

	public void setListener(OnMajorChangeListener listener) {
		this.listener = listener;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return majors != null ? majors.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getMajor(position);
	}

	public Major getMajor(int position) {
		// Returns null only when the list itself is null; a position outside the list still throws
		// from List.get.
		return majors != null ? majors.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MajorRowHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_career_planning_major, null);
			holder = new MajorRowHolder();
			holder.chooseMajor = (LinearLayout) convertView.findViewById(R.id.choose_major);
			holder.chooseMajor2 = (LinearLayout) convertView.findViewById(R.id.choose_major_2);
			holder.majorText = (TextView) convertView.findViewById(R.id.major_text);
			holder.majorText2 = (TextView) convertView.findViewById(R.id.major_text_2);
			convertView.setTag(holder);
		} else {
			holder = (MajorRowHolder) convertView.getTag();
		}
		// Set on every bind, not only on inflate, so a recycled row reports its current position
		// rather than the one it was created for.
		holder.chooseMajor.setOnClickListener(new MajorClickListener(this, position));
		holder.majorText.setText(majors.get(position).getStrProfession());
		holder.majorText2.setText(majors.get(position).getStrProfession());

		return convertView;
	}

	private static class MajorRowHolder {
		private LinearLayout chooseMajor;
		private LinearLayout chooseMajor2;
		private TextView majorText;
		private TextView majorText2;
	}

	public interface OnMajorChangeListener {
		public void onChanged();
	}
}
