/*
 * Reacts to a trade being chosen in the trade adapter. The chosen trade becomes the selected
 * index, its id becomes tradeId, its sub-trades are loaded, and both adapters redraw.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.adapter.impl.TradeAdapter;

class ChooseTradeSelectListener implements TradeAdapter.OnTradeSelectListener {

    ChooseTradeSelectListener(final ChooseTradeActivity activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity activity;

    @Override
    public void onTradeSelected(int position) {
        activity.selectedIndex = position;
        activity.majorAdapter.notifyDataSetChanged();
        // Loading is first turned off and then turned on again only if the chosen trade can still
        // load more. This way the control reflects the new trade, not the previous one.
        activity.tradeRefreshLayout.setLoadDataEnable(
                false);
        if (activity.trades.get(activity.selectedIndex).isCanLoad()) {
            activity.tradeRefreshLayout.setLoadDataEnable(
                    true);
        }

        activity.tradeId = activity.trades.get(position).getnTid();
        activity.loadSubTrades(
                position);
        activity.tradeAdapter
                .notifyDataSetChanged();
        activity.tradeAdapter.setListIndex(
                activity.selectedIndex);
    }
}
