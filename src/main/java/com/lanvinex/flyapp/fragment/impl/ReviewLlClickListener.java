package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company rank fragment's setReviewLl method, with no logic of
 * its own.
 */
class ReviewLlClickListener implements View.OnClickListener {

    ReviewLlClickListener(CompanyRankMainFragment_ companyRankMainFragment_) {
        this.fragment = companyRankMainFragment_;
    }

    CompanyRankMainFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.setReviewLl();
    }
}
