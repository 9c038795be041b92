/*
 * Click handler for one trade row; it records its position as the adapter's selected row and then
 * notifies the adapter's OnTradeSelectListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class TradeClickListener implements View.OnClickListener {
    final TradeAdapter owner;
    final int position;

    TradeClickListener(TradeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is stored before notifying, so a redraw started by the listener highlights
        // the clicked row.
        owner.selectedPosition = position;
        owner.listener2.onTradeSelected(position);
    }
}
