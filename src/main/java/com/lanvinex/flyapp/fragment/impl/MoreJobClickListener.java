package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company detail fragment's toMoreJob method, holding only
 * that reference.
 */
class MoreJobClickListener implements View.OnClickListener {

    MoreJobClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.toMoreJob();
    }
}
