/*
 * Forwards a click on a collected job's cancel area to the adapter's listener2, passing the row
 * position fixed at bind time. If no listener is set, the click does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 取消职位收藏
 */
class CollectedJobCancelClickListener implements View.OnClickListener {

    final CollectedJobAdapter adapter;
    final int position;

    CollectedJobCancelClickListener(CollectedJobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener2 != null) {
            adapter.listener2.OnCancelCollectCLick(position);
        }
    }
}
