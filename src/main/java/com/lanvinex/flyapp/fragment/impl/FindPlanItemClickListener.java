/*
 * Item click listener that forwards only the clicked row's position to the find-plan fragment's
 * setLvItemClick method; the row id is ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class FindPlanItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private FindPlanFragment_ fragment;

    FindPlanItemClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setLvItemClick(position);
    }

}
