/*
 * Binds a list of Education objects to rows inflated from item_select_education and shows each
 * entry's name. The list is kept by reference, and a null list counts as zero rows, so getView is
 * never asked for a row. getItem goes through getEducation. Rows are recycled through a ViewHolder
 * stored in the view's tag.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Education;

import java.util.List;

public class EducationAdapter extends BaseAdapter {
	private List<Education> educations;
	private LayoutInflater inflater;
	private Context context;
	
	
	
	@Override
	public Object getItem(int position) {
		return getEducation(position);
	}

	public EducationAdapter(Context ctx, List<Education> educations) {
		this.context = ctx;
		this.educations = educations;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return educations != null ? educations.size() : 0;
	}

	public Education getEducation(int i) {
		return educations != null ? educations.get(i) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever its place in the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder localViewHolder;
		// A new row is inflated once and its TextView lookup is cached in the tag. A recycled row
		// reuses that holder, so the setText below runs on both paths and overwrites the old name.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_select_education, null);

			localViewHolder = new ViewHolder();

			localViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.education_tv);

			convertView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}

		localViewHolder.nameView.setText(educations.get(position).getStrName());
		return convertView;
	}

	private static class ViewHolder {
		private TextView nameView;
	}

}
