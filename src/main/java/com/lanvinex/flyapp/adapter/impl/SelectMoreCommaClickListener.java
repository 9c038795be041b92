/*
 * Passes a click to the adapter's OnItemClickListener with the position captured at bind time;
 * while the adapter has no listener, the click does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class SelectMoreCommaClickListener implements View.OnClickListener {
    final SelectMoreCommaAdapter adapter;
    final int position;

    SelectMoreCommaClickListener(SelectMoreCommaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
