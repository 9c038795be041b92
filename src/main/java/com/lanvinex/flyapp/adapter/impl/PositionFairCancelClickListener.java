/*
 * Forwards a cancel click on a fair row to the adapter's l field with the position fixed at bind
 * time. If l is null, the click does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 取消收藏单击事件
 */
 class PositionFairCancelClickListener implements View.OnClickListener {
    final PositionFairAdapter adapter;
    final int position;

    PositionFairCancelClickListener(PositionFairAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.l != null) {
            adapter.l.OnCancelCollectCLick(position);
        }
    }
}
