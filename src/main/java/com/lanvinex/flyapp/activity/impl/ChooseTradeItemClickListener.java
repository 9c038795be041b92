/*
 * Turns a list item click into a call to the activity's onItemClicked. Only the clicked position
 * is passed on; the parent view, the clicked view and the row id are ignored.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;
import android.widget.AdapterView;

class ChooseTradeItemClickListener implements AdapterView.OnItemClickListener {

    ChooseTradeItemClickListener(final ChooseTradeActivity_ activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity_ activity;

    @Override
    public void onItemClick(AdapterView<?> parent,
                            final View view,
                            final int position,
                            long id) {
        activity.onItemClicked(position);
    }
}
