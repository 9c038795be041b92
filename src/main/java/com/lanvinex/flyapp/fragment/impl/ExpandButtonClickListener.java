package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the company detail fragment's setExpand_btn_tv method, with no
 * logic of its own.
 */
class ExpandButtonClickListener implements View.OnClickListener {

    ExpandButtonClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;
    
    @Override
    public void onClick(View v) {
        fragment.setExpand_btn_tv();
    }
}
