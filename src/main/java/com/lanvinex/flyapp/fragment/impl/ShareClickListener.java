package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company detail fragment's share method, holding only that
 * reference.
 */
class ShareClickListener implements View.OnClickListener {

    ShareClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.share();
    }
}
