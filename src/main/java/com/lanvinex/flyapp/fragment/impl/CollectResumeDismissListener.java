/*
 * Closes the company detail fragment's collect-resume success dialog when its view is clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectResumeDismissListener implements View.OnClickListener {

    CollectResumeDismissListener(CompanyDetailFragment companyDetailFragment) {
        this.fragment = companyDetailFragment;
    }

    CompanyDetailFragment fragment;

    @Override
    public void onClick(View v) {
        // A null dialog field makes the click do nothing instead of throwing.
        if (fragment.collectResumeSuccessDialog != null) {
            fragment.collectResumeSuccessDialog.dismiss();
        }
    }
}
