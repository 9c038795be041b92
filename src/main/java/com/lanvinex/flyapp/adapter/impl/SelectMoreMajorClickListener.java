/*
 * Click handler for one major row; it passes the clicked view and its fixed position to the owning
 * adapter's item listener, if one is set.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class SelectMoreMajorClickListener implements View.OnClickListener {
    final SelectMoreMajorAdapter owner;
    final int position;

    SelectMoreMajorClickListener(SelectMoreMajorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a null listener makes the click do nothing.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(v,position);
        }
    }
}
