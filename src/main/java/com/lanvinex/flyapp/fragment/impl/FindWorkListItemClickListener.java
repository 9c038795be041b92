/*
 * Item click listener that forwards only the clicked row's position to the work list fragment's
 * setLvItemClick method; the parent, view and row id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class FindWorkListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private FindWorkListFragment_ fragment;

    FindWorkListItemClickListener(FindWorkListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setLvItemClick(position);
    }

}
