/*
 * Passes a click on the back button of the employment detail screen to the fragment's back method
 * and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EmploymentDetailBackClickListener implements View.OnClickListener {
    final EmploymentDetailFragment_ fragment;

    EmploymentDetailBackClickListener(EmploymentDetailFragment_ employmentDetailFragment_) {
        this.fragment = employmentDetailFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
