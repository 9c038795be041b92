package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

/**
 * Reads the adapter's item listener at click time and passes the clicked view with the bound
 * position.
 */
class MajorClickListener2 implements View.OnClickListener {
    final MajorAdapter2 owner;
    final int position;

    MajorClickListener2(MajorAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(v,position);
        }
    }
}
