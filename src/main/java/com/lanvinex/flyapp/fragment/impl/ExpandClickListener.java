/*
 * Passes a click on the expand control of the detail screen to the fragment's expendOrHide method
 * and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final EmploymentDetailFragment_ fragment;

    ExpandClickListener(EmploymentDetailFragment_ employmentDetailFragment_) {
        this.fragment = employmentDetailFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.expendOrHide();
    }
}
