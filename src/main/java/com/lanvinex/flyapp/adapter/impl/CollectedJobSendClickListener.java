/*
 * Forwards a click on a collected job's send area to the adapter's listener, passing the bound row
 * position. The listener is read at click time and skipped when null.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 点击投递
 */
class CollectedJobSendClickListener implements View.OnClickListener{

    final CollectedJobAdapter adapter;
    final int position;

    CollectedJobSendClickListener(CollectedJobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.OnConfirmCLick(position);
        }
    }
}
