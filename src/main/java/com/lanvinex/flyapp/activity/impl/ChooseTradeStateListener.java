/*
 * Records on the currently selected trade whether any of its sub-trades are chosen. It sets
 * setHasSelect to 0 when the selection empties and to 1 when an item is added, then redraws
 * majorAdapter.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.adapter.impl.SelectTradeAdapter;

class ChooseTradeStateListener implements SelectTradeAdapter.SelectionListener {

    ChooseTradeStateListener(final ChooseTradeActivity activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity activity;

    @Override
    public void onSelectionEmpty() {
        activity.trades.get(activity.selectedIndex).setHasSelect(0);
        activity.majorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionAdded() {
        activity.trades.get(activity.selectedIndex).setHasSelect(1);
        activity.majorAdapter.notifyDataSetChanged();
    }
}
