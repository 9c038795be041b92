package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company rank fragment's setEditLl method, with no logic of
 * its own.
 */
class EditLlClickListener implements View.OnClickListener {

    EditLlClickListener(CompanyRankMainFragment_ companyRankMainFragment_) {
        this.fragment = companyRankMainFragment_;
    }

    CompanyRankMainFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.setEditLl();
    }
}
