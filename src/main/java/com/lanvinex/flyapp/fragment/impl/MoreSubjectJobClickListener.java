package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company detail fragment's toMoreSubjectJob method, with no
 * logic of its own.
 */
class MoreSubjectJobClickListener implements View.OnClickListener {

    MoreSubjectJobClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.toMoreSubjectJob();
    }
}
