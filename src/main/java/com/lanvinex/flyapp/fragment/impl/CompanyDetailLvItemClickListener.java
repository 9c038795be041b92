/*
 * Passes the clicked row's position from a list in the company detail fragment to setLvItemClick;
 * the row view and id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class CompanyDetailLvItemClickListener implements AdapterView.OnItemClickListener {

    CompanyDetailLvItemClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setLvItemClick(position);
    }
}
