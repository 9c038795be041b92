/*
 * Backs a grid where position 0 is always an "add" tile and every other position is a toggleable
 * item drawn from data. Tapping an item's first layout hides it, shows the second layout and
 * appends a copy of the item to selectList. Tapping the second layout switches back and removes
 * the copies with that id. The number of picks is capped jointly with the
 * ChooseMultiselectGridViewAdapter given to the constructor: once both selection lists together
 * hold five entries, a further pick only shows a toast. The add tile just forwards its tap to the
 * registered AddListener.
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
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddLocalKeyGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<SelectMoreModel> data;
	/**
	 * Holds copies of picked items, matched to data by id. setSelectList can replace it, and
	 * getView and the listeners always read whichever list is current.
	 */
	private List<SelectMoreModel> selectList;
	private List<SelectMoreModel> otherSelectData;
	/**
	 * Other adapter whose selection counts toward the shared limit in checkIfMore.
	 */
	private ChooseMultiselectGridViewAdapter adapter;
	private LayoutInflater inflater;
	private AddListener listener;

	public AddLocalKeyGridViewAdapter(Context context,
			List<SelectMoreModel> data, ChooseMultiselectGridViewAdapter adapter) {
		this.context = context;
		this.data = data;
		this.adapter = adapter;
		inflater = LayoutInflater.from(context);
		selectList = new ArrayList<SelectMoreModel>();
	}

	public List<SelectMoreModel> getSelectList(){
		LogUtil.debug("data","local select size "+selectList.size());
		
		return selectList;
	}
	
	public AddListener getListener() {
		return listener;
	}

	public void setListener(AddListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// The count equals the data size, but position 0 is drawn as the add tile and not from
		// data, so data's first entry never appears as an item.
		return (data != null) ? data.size() : 0;
	}

	public List<SelectMoreModel> getData() {
		return data;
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

		// the first cell is the "add" button
		if (position == 0) {
			// Inflated fresh without a parent and never tagged, so the add tile does not reuse
			// convertView.
			convertView = inflater.inflate(
					R.layout.item_career_planning_add, null, false);

			AddViewHolder aholder = new AddViewHolder();
			aholder.addLayout = (LinearLayout) convertView
					.findViewById(R.id.add_job);
			aholder.addLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.addBtn();
					}
				}
			});
		} else {
			ViewHolder holder;
			// Each item position gets a newly inflated view and holder, which is then tagged.
			if (position > 0) {
				convertView = inflater.inflate(
						R.layout.item_career_planning_add_green, null, false);
				holder = new ViewHolder();
				holder.majorBtn = (LinearLayout) convertView.findViewById(R.id.choose_major);
				holder.majorBtn2 = (LinearLayout) convertView.findViewById(R.id.choose_major_2);
				holder.majorTv = (TextView) convertView.findViewById(R.id.major_text);
				holder.majorTv2 = (TextView) convertView.findViewById(R.id.major_text_2);
				// 设置标签
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.majorBtn.setVisibility(View.VISIBLE);
			holder.majorBtn2.setVisibility(View.GONE);
			// A final copy lets the anonymous listeners below reach this row's holder.
			final ViewHolder holder1 = holder;

			holder.majorBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Example: with 3 local picks and 2 in the other adapter, the sum is 5, so a
					// toast shows and nothing is added. With 4 picks in total, the pick goes
					// through and brings the total to 5.
					if (!checkIfMore()) {
						holder1.majorBtn.setVisibility(View.GONE);
						holder1.majorBtn2.setVisibility(View.VISIBLE);
						// The copy stores the item's id in both id and sort number.
						SelectMoreModel smm = new SelectMoreModel();
						smm.setId(data.get(position).getId());
						smm.setName(data.get(position).getName());
						smm.setSortNum(data.get(position).getId());
						selectList.add(smm);
					} else {
						ToastUtil.showToastShort(context, context.getString(R.string.more_choose));
					}
				}
			});
			holder.majorBtn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					holder1.majorBtn.setVisibility(View.VISIBLE);
					holder1.majorBtn2.setVisibility(View.GONE);
					// Removes the entries whose id equals this row's id.
					for (int i = 0; i < selectList.size(); i++) {
						if (selectList.get(i).getId() == data.get(position)
								.getId()) {
							selectList.remove(i);
						}
					}

				}
			});
			// The visible state is re-derived from selectList on each bind, so a rebuilt cell
			// shows the second layout only while its id is in the list.
			if (checkIsCheck(data.get(position).getId())) {
				holder.majorBtn.setVisibility(View.GONE);
				holder.majorBtn2.setVisibility(View.VISIBLE);
			} else {
				holder.majorBtn.setVisibility(View.VISIBLE);
				holder.majorBtn2.setVisibility(View.GONE);
			}
			holder.majorTv.setText(data.get(position).getName());
			holder.majorTv2.setText(data.get(position).getName());
		}

		return convertView;
	}

	private boolean checkIfMore(){
		return (selectList.size() + adapter.getSelectList().size() >= 5);
	}
	
	private boolean checkIsCheck(int id) {
		// Linear scan by id that returns true at the first match. An empty list gives false.
		LogUtil.debug("data", "select size =" + selectList.size());
		for (int i = 0; i < selectList.size(); i++) {
			if (selectList.get(i).getId() == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * otherSelectData is only stored and returned here; nothing else in this class reads it.
	 */
	public void setOtherSelectData(List<SelectMoreModel> otherSelectData) {
		this.otherSelectData = otherSelectData;
	}

	public List<SelectMoreModel> getOtherSelectData() {
		return otherSelectData;
	}

	public void setSelectList(List<SelectMoreModel> selectList) {
		this.selectList = selectList;
	}
	/**
	 * Implemented by the host so it can react when the add tile is tapped.
	 */
	public interface AddListener {
		void addBtn();
	}

	private static class AddViewHolder {
		private LinearLayout addLayout;
	}

	private static class ViewHolder {
		private LinearLayout majorBtn;
		private TextView majorTv;
		private LinearLayout majorBtn2;
		private TextView majorTv2;
	}
}
