package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the evaluation list fragment's onBackClick method, with no logic
 * of its own.
 */
class EvaluateListBackClickListener implements View.OnClickListener {

    EvaluateListBackClickListener(CompanyEvaluateListFragment_ companyEvaluateListFragment_) {
        this.fragment = companyEvaluateListFragment_;
    }

    CompanyEvaluateListFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
