/*
 * Handles a tap on a selected row of SelectLimitAdapter, switching it back to its unselected look
 * and dropping the matching entry from the adapter's selectedList.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
	final SelectLimitAdapter adapter;
	final SelectLimitAdapter.LimitHolder holder;
	final int position;

	RemoveItemClickListener(SelectLimitAdapter adapter, SelectLimitAdapter.LimitHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.chooseMajor.setVisibility(View.VISIBLE);
		holder.chooseMajor2.setVisibility(View.GONE);
		// Entries are matched by id, not by reference, so a model built elsewhere with the same id
		// is removed too.
		for (int i = 0; i < adapter.selectedList.size(); i++) {
			if (adapter.selectedList.get(i).getId() == adapter.items.get(position).getId())
				adapter.selectedList.remove(i);
		}

	}

}
