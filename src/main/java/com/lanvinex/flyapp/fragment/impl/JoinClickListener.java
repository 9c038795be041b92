/*
 * Passes a click on the join control of the employment detail screen to the fragment's join method
 * and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
    final EmploymentDetailFragment_ fragment;

    JoinClickListener(EmploymentDetailFragment_ employmentDetailFragment_) {
        this.fragment = employmentDetailFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.join();
    }
}
