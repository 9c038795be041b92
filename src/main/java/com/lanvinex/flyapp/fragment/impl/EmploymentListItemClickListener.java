/*
 * Item click listener that forwards only the clicked row's position to the fragment's ItemClick
 * method; the parent, view and row id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class EmploymentListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private EmploymentListFragment_ fragment;

    EmploymentListItemClickListener(EmploymentListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.ItemClick(position);
    }

}
