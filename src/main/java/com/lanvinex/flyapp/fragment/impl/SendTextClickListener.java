package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company detail fragment's setTv_send method, with no logic
 * of its own.
 */
class SendTextClickListener implements View.OnClickListener {

    SendTextClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.setTv_send();
    }
}
