package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked row's position in the subject list to the company detail fragment's
 * setSubjectLvItemClick; the row view and id are ignored.
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {

    SubjectItemClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setSubjectLvItemClick(position);
    }
}
