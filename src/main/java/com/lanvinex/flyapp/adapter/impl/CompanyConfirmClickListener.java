/*
 * Passes a send click on a company row to the adapter's listener, with the position fixed at bind
 * time. If listener is null, the click does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 投递事件
 */
 class CompanyConfirmClickListener implements View.OnClickListener{
    final CollectedCompanyAdapter adapter;
    final int position;

     CompanyConfirmClickListener(CollectedCompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            adapter.listener.OnConfirmCLick(position);
        }

    }
}
