/*
 * Item click handler for the recommend job list that passes only the clicked row position to
 * setLvItemClick; the view and row id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendJobListFragment_ fragment;

    ListItemClickListener(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.setLvItemClick(position);
    }
}
