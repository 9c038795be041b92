package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company rank fragment's toEnterpriseRank method, holding
 * only that fragment reference.
 */
class EnterpriseRankClickListener implements View.OnClickListener {

    EnterpriseRankClickListener(CompanyRankMainFragment_ companyRankMainFragment_) {
        this.fragment = companyRankMainFragment_;
    }

    CompanyRankMainFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.toEnterpriseRank();
    }
}
