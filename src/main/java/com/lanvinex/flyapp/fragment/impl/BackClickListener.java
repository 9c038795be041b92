/*
 * Forwards a click on its view to the company detail fragment's setBack method, holding only that
 * fragment reference.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;
    
    @Override
    public void onClick(View v) {
        fragment.setBack();
    }
}
