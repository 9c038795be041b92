/*
 * Passes the clicked item's adapter position to the host's selectItem. The parent, view and row id
 * are ignored, so the position alone picks the item.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;
import android.widget.AdapterView;

class ChooseMajorItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseMajorInfoActivity_ host;

    ChooseMajorItemClickListener(ChooseMajorInfoActivity_ host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.host.selectItem(position);
    }
}
