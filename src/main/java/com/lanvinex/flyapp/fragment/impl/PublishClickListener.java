package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the evaluation list fragment's onPublishClick method, holding
 * only that fragment reference.
 */
class PublishClickListener implements View.OnClickListener {

    PublishClickListener(CompanyEvaluateListFragment_ companyEvaluateListFragment_) {
        this.fragment = companyEvaluateListFragment_;
    }

    CompanyEvaluateListFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.onPublishClick();
    }
}
