/*
 * Forwards a sign-up click on a fair row to the adapter's sendListener with the bound position.
 * The listener is read at click time and skipped when null.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * 报名按钮点击
 */
class PositionFairConfirmClickListener implements View.OnClickListener {

    final PositionFairAdapter adapter;
    final int position;

    PositionFairConfirmClickListener(PositionFairAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.sendListener != null) {
            adapter.sendListener.OnConfirmCLick(position);
        }


    }
}
