package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked row's position to the company job list fragment's onItemClick; the row view
 * and id are ignored.
 */
class JobListItemClickListener implements AdapterView.OnItemClickListener {

    JobListItemClickListener(CompanyJobListFragment_ companyJobListFragment_) {
        this.fragment = companyJobListFragment_;
    }

    CompanyJobListFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(position);
    }
}
