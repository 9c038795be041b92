/*
 * Handles a tap on a selectable row. While the adapter's selection is not full, it swaps the row's
 * two choice views and appends a SelectMoreModel copy of the tapped item to the adapter's
 * selectedList. Once the selection is full, it shows the more_choose toast instead.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ToastUtil;

class SelectMoreClickListener implements View.OnClickListener {

    final SelectMoreAdapter adapter;
    final SelectMoreAdapter.GreenMajorHolder viewHolder;
    final int position;

    SelectMoreClickListener(SelectMoreAdapter adapter, SelectMoreAdapter.GreenMajorHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.isSelectionFull()) {
            viewHolder.chooseMajor.setVisibility(View.GONE);
            viewHolder.chooseMajor2.setVisibility(View.VISIBLE);
            SelectMoreModel selectMorModel = new SelectMoreModel();
            selectMorModel.setId(adapter.items.get(position).getId());
            selectMorModel.setName(adapter.items.get(position).getName());
            // sortNum is filled from the item's id, the same value passed to setId.
            selectMorModel.setSortNum(adapter.items.get(position).getId());
            // Nothing here checks for an existing entry, so every tap that passes the capacity
            // check appends another model.
            adapter.selectedList.add(selectMorModel);
        } else {
            ToastUtil.show(adapter.context, adapter.context.getString(R.string.more_choose));
        }

    }
}
