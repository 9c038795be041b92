package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company job list fragment's onBackClick method, with no
 * logic of its own.
 */
class JobListBackClickListener implements View.OnClickListener {

    JobListBackClickListener(CompanyJobListFragment_ companyJobListFragment_) {
        this.fragment = companyJobListFragment_;
    }

    CompanyJobListFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
