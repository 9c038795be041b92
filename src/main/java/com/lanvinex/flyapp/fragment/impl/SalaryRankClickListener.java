package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company rank fragment's toSalaryRank method, with no logic
 * of its own.
 */
class SalaryRankClickListener implements View.OnClickListener {

    SalaryRankClickListener(CompanyRankMainFragment_ companyRankMainFragment_) {
        this.fragment = companyRankMainFragment_;
    }

    CompanyRankMainFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.toSalaryRank();
    }
}
