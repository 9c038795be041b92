/*
 * Forwards a tap on the company row to setCompanyRl on the generated job detail fragment it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CompanyRowClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment_ fragment;

    CompanyRowClickListener(RecommendJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setCompanyRl();
    }
}
