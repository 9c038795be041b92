/*
 * Item click listener that forwards only the clicked row's position to the part-time list
 * fragment's setLvItemClick method; the parent, view and row id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class FindPartTimeListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private FindPartTimeListFragment_ fragment;

    FindPartTimeListItemClickListener(FindPartTimeListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setLvItemClick(position);
    }

}
