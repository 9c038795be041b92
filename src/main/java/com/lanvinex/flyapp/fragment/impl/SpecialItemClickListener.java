/*
 * Passes the clicked row's position to onItemClick on SpecialJobListFragment_; unlike the other
 * item listeners, the adapter item itself is never read.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SpecialItemClickListener implements AdapterView.OnItemClickListener {

    final SpecialJobListFragment_ fragment;

    SpecialItemClickListener(SpecialJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(position);
    }
}
