/*
 * A click handler for a search-history delete icon; it passes the clicked view and the stored row
 * position to the adapter's deleteListener, and does nothing if that listener is unset.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class SearchDeleteClickListener implements View.OnClickListener {

    final SearchHistoryAdapter owner;
    final int position;

    SearchDeleteClickListener(SearchHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.deleteListener != null) {
            owner.deleteListener.onItemClick(v, position);
        }
    }
}
