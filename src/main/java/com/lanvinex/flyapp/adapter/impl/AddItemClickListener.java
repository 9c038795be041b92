/*
 * Handles a tap on an unselected row of SelectLimitAdapter. If the row's item is not yet chosen
 * and the limit is not reached, it switches the row to its selected look and appends a new
 * SelectMoreModel for the item to the adapter's selectedList.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ToastUtil;

class AddItemClickListener implements View.OnClickListener {
	final SelectLimitAdapter adapter;
	final int position;
	final SelectLimitAdapter.LimitHolder holder;

	AddItemClickListener(SelectLimitAdapter adapter, int position, SelectLimitAdapter.LimitHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 判断选择数量
		if (!adapter.isSelected(adapter.items.get(position).getId()) && !adapter.isFull()) {
			// Runs only when the item's id is not already in selectedList and isFull reports room.
			// In every other case, including an item that is already chosen, the over-limit toast
			// is shown.
			holder.chooseMajor.setVisibility(View.GONE);
			holder.chooseMajor2.setVisibility(View.VISIBLE);
			SelectMoreModel model = new SelectMoreModel();
			model.setId(adapter.items.get(position).getId());
			model.setName(adapter.items.get(position).getName());
			model.setSortNum(adapter.items.get(position).getId());
			adapter.selectedList.add(model);
		} else {
			// 提示超出最大数量
			ToastUtil.show(adapter.context, adapter.context.getString(R.string.out_of_select_num));
		}
	}

}
