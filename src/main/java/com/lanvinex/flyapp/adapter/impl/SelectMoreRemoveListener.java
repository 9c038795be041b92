/*
 * On click, shows the holder's chooseMajor view and hides chooseMajor2. It then scans the
 * adapter's selectedList and removes entries whose id equals the id of the item at the captured
 * position in the adapter's items.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class SelectMoreRemoveListener implements View.OnClickListener {
    final SelectMoreAdapter adapter;
    final SelectMoreAdapter.GreenMajorHolder holder;
    final int position;

    SelectMoreRemoveListener(SelectMoreAdapter adapter, SelectMoreAdapter.GreenMajorHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.chooseMajor.setVisibility(View.VISIBLE);
        holder.chooseMajor2.setVisibility(View.GONE);
        for (int k = 0; k < adapter.selectedList.size(); k++) {
            if (adapter.selectedList.get(k).getId() == adapter.items.get(position)
                    .getId()) {
                adapter.selectedList.remove(k);
            }

        }
    }
}
