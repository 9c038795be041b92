package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company rank fragment's setBack method, with no logic of its
 * own.
 */
class RankBackClickListener implements View.OnClickListener {

    RankBackClickListener(CompanyRankMainFragment_ companyRankMainFragment_) {
        this.fragment = companyRankMainFragment_;
    }

    CompanyRankMainFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.setBack();
    }
}
