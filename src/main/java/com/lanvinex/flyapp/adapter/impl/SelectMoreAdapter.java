/*
 * Shows a list whose first row is an add button and whose other rows are two-state choosable
 * items. Row 0 wires its button to HeadPagerClickListener. Every later row gets a
 * SelectMoreClickListener and a SelectMoreRemoveListener, each built with this adapter, the row
 * holder and the position. The selection cap is shared with a SelectLimitAdapter, because
 * isSelectionFull adds both adapters' selected counts. Preselected entries are only stored and
 * returned here.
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

public class SelectMoreAdapter extends BaseAdapter {

	List<SelectMoreModel> items;// 选择的内容
	Context context;// 内容
	List<SelectMoreModel> selectedList;
	/**
	 * Held for callers through setPreselected and getPreselected; nothing else in this class reads
	 * it.
	 */
	private List<SelectMoreModel> preselected;
	OnSelectionChangeListener listener;
	private LayoutInflater inflater;
	private SelectLimitAdapter limitAdapter;

	public SelectMoreAdapter(Context context, List<SelectMoreModel> items, SelectLimitAdapter adapter) {
		this.context = context;
		this.items = items;
		this.limitAdapter = adapter;
		this.inflater = LayoutInflater.from(context);
		selectedList = new ArrayList<SelectMoreModel>();
	}

	public List<SelectMoreModel> getSelectedList() {
		LogUtil.debug("data", "local select size " + selectedList.size());
		return selectedList;
	}

	public OnSelectionChangeListener getListener() {
		return listener;
	}

	public void setListener(OnSelectionChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public List<SelectMoreModel> getItems() {
		return items;
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public SelectMoreModel getModel(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GreenMajorHolder gholder;
		// Row 0 is always the add row and never reads items, so items.get(0) is never shown as a
		// choosable row.
		if (position == 0) {
			convertView = inflater.inflate(R.layout.item_career_planning_add, null, false);
			AddJobHolder holder = new AddJobHolder();
			holder.addButton = (LinearLayout) convertView.findViewById(R.id.add_job);
			holder.addButton.setOnClickListener(new HeadPagerClickListener(this));

		} else {
			if (position > 0) {
				// Each call inflates a fresh row rather than reusing convertView, so the holder is
				// built anew every time.
				convertView = inflater.inflate(R.layout.item_career_planning_add_green, null, false);
				gholder = new GreenMajorHolder();
				gholder.chooseMajor = (LinearLayout) convertView.findViewById(R.id.choose_major);
				gholder.chooseMajor2 = (LinearLayout) convertView.findViewById(R.id.choose_major_2);
				gholder.majorText = (TextView) convertView.findViewById(R.id.major_text);
				gholder.majorText2 = (TextView) convertView.findViewById(R.id.major_text_2);
				convertView.setTag(gholder);
			} else {
				gholder = (GreenMajorHolder) convertView.getTag();
			}
			gholder.chooseMajor.setVisibility(View.VISIBLE);
			gholder.chooseMajor2.setVisibility(View.GONE);
			gholder.chooseMajor.setOnClickListener(new SelectMoreClickListener(this, gholder, position));
			gholder.chooseMajor2.setOnClickListener(new SelectMoreRemoveListener(this, gholder, position));
			// The row's look follows selectedList by id: a chosen item shows chooseMajor2, and any
			// other item shows chooseMajor.
			if (isSelected(items.get(position).getId())) {
				gholder.chooseMajor.setVisibility(View.GONE);
				gholder.chooseMajor2.setVisibility(View.VISIBLE);

			} else {
				gholder.chooseMajor.setVisibility(View.VISIBLE);
				gholder.chooseMajor2.setVisibility(View.GONE);
			}
			gholder.majorText.setText(items.get(position).getName());
			gholder.majorText2.setText(items.get(position).getName());

		}

		return convertView;
	}

	final boolean isSelectionFull() {
		// The cap of 5 spans both adapters: 3 chosen here plus 2 in limitAdapter gives 5 >= 5, so
		// the selection is full.
		return selectedList.size() + limitAdapter.getSelectedList().size() >= 5;
	}

	/**
	 * Linear scan by id that logs the list size on each call, which getView makes once per item
	 * row.
	 */
	private boolean isSelected(int id) {
		boolean select = false;
		LogUtil.debug("data", "select size =" + selectedList.size());
		for (int i = 0; i < selectedList.size(); i++) {
			if (selectedList.get(i).getId() == id) {
				select = true;
				break;
			}
		}
		return select;
	}

	static class GreenMajorHolder {
		LinearLayout chooseMajor;
		LinearLayout chooseMajor2;
		private TextView majorText;
		private TextView majorText2;

		private GreenMajorHolder() {
		}
	}

	public interface OnSelectionChangeListener {
		public void onChanged();
	}

	public void setPreselected(List<SelectMoreModel> preselected) {
		this.preselected = preselected;
	}

	public List<SelectMoreModel> getPreselected() {
		return preselected;
	}

	private static class AddJobHolder {
		private LinearLayout addButton;
	}

	/**
	 * Replaces the list object that isSelected and isSelectionFull read.
	 */
	public void setSelectedList(List<SelectMoreModel> list) {
		selectedList = list;
	}
}
