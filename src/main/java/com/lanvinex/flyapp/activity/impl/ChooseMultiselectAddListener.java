/*
 * On each selection change, opens the host's add dialog only while the grid and tag selections
 * together are below selectLimit; otherwise it shows a toast.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SelectMoreAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class ChooseMultiselectAddListener implements SelectMoreAdapter.OnSelectionChangeListener {
    final ChooseMultiselectGridViewActivity host;

    ChooseMultiselectAddListener(ChooseMultiselectGridViewActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged() {
        // With a limit of 5, 3 grid plus 1 tag selection (4) opens the dialog, and 3 plus 2 (5)
        // shows the toast.
        if (this.host.gridAdapter.getSelectedList().size() + this.host.tagAdapter.getSelectedList().size() < this.host.selectLimit) {
            this.host.showAddDialog();
        } else {
            ToastUtil.show(this.host.context, this.host.getString(R.string.out_of_select_num));
        }

    }
}
