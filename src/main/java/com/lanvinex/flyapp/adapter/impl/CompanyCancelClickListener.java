/*
 * Passes a cancel click on a company row to the adapter's listener2, with the position fixed at
 * bind time. If listener2 is null, the click does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 点击取消收藏事件
 */
class CompanyCancelClickListener implements View.OnClickListener {
    final CollectedCompanyAdapter adapter;
    final int position;

    CompanyCancelClickListener(CollectedCompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener2 != null)
            adapter.listener2.OnCancelCollectCLick(position);

    }
}
