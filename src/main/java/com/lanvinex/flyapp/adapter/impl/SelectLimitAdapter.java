/*
 * Shows selectable items in two-state rows and caps how many may be chosen. In each row,
 * chooseMajor is the unselected look and chooseMajor2 the selected one. getView wires them to
 * AddItemClickListener and RemoveItemClickListener, which read and change this adapter's
 * package-private items and selectedList directly. Selection is tracked by item id. The cap counts
 * selectedList plus, when includeLocal is set, the entries of localList.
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
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 限定最多选择数量的listview
 */
public class SelectLimitAdapter extends BaseAdapter {

	Context context;
	List<SelectMoreModel> items;
	private LayoutInflater inflater;
	private int maxCount;
	private boolean includeLocal = false;
	/**
	 * Starts empty, and setSelectedList replaces it. The click listeners read this field at click
	 * time, so they act on whichever list is current.
	 */
	List<SelectMoreModel> selectedList;
	private List<SelectMoreModel> localList;

	public SelectLimitAdapter(Context context, List<SelectMoreModel> items, int maxCount, boolean includeLocal) {
		this.context = context;
		this.items = items;
		this.maxCount = maxCount;
		this.includeLocal = includeLocal;
		selectedList = new ArrayList<SelectMoreModel>();
		this.inflater = LayoutInflater.from(context);
	}

	public List<SelectMoreModel> getSelectedList() {
		return selectedList;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LimitHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_career_planning_major, null);
			holder = new LimitHolder();
			holder.chooseMajor = (LinearLayout) convertView.findViewById(R.id.choose_major);
			holder.chooseMajor2 = (LinearLayout) convertView.findViewById(R.id.choose_major_2);
			holder.majorText = (TextView) convertView.findViewById(R.id.major_text);
			holder.majorText2 = (TextView) convertView.findViewById(R.id.major_text_2);
			convertView.setTag(holder);

		} else {
			holder = (LimitHolder) convertView.getTag();
		}

		// New listeners are attached on every bind, so a recycled row acts on its current position
		// and holder.
		holder.chooseMajor.setOnClickListener(new AddItemClickListener(this, position, holder));
		holder.chooseMajor2.setOnClickListener(new RemoveItemClickListener(this, holder, position));
		// The row's look is recomputed from selectedList on each bind, since a recycled view may
		// carry the previous row's state.
		if (isSelected(items.get(position).getId())) {
			holder.chooseMajor.setVisibility(View.GONE);
			holder.chooseMajor2.setVisibility(View.VISIBLE);

		} else {
			holder.chooseMajor.setVisibility(View.VISIBLE);
			holder.chooseMajor2.setVisibility(View.GONE);
		}
		holder.majorText.setText(items.get(position).getName());
		holder.majorText2.setText(items.get(position).getName());
		holder.majorText.setSelected(true);
		holder.majorText2.setSelected(true);
		return convertView;
	}

	final boolean isFull() {
		// With includeLocal set, localList must already have been set through setLocalList. For
		// example, maxCount 5 with two local entries and three selected gives 5 >= 5, so the list
		// is full and AddItemClickListener refuses further adds.
		if (includeLocal) {
			LogUtil.debug("data", "ldata size =" + localList.size());
			LogUtil.debug("data", "selectList size =" + selectedList.size());
			if (selectedList.size() + localList.size() >= maxCount)
				return true;
			else
				return false;
		} else if (selectedList.size() >= maxCount)
			return true;
		else
			return false;
	}

	/**
	 * Linear scan by id that stops at the first match; an empty list gives false.
	 */
	boolean isSelected(int id) {
		boolean select = false;
		for (int i = 0; i < selectedList.size(); i++) {
			if (selectedList.get(i).getId() == id) {
				select = true;
				break;
			}
		}
		return select;
	}

	static class LimitHolder {
		LinearLayout chooseMajor;
		LinearLayout chooseMajor2;
		private TextView majorText;
		private TextView majorText2;

		private LimitHolder() {
		}
	}

	public void setSelectedList(List<SelectMoreModel> selectedList) {
		this.selectedList = selectedList;
	}

	public void setLocalList(List<SelectMoreModel> localList) {
		this.localList = localList;
	}

	public List<SelectMoreModel> getLocalList() {
		return localList;
	}
}
