package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the evaluation detail fragment's onSendReplyClick method,
 * holding only that fragment reference.
 */
class SendReplyClickListener implements View.OnClickListener {

    SendReplyClickListener(CompanyEvaluateDetailFragment_ companyEvaluateDetailFragment_) {
        this.fragment = companyEvaluateDetailFragment_;
    }

    CompanyEvaluateDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.onSendReplyClick();
    }
}
