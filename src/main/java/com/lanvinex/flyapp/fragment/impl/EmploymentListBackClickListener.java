/*
 * Passes a click on the back button of the employment list screen to the fragment's setIbtBack
 * handler and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EmploymentListBackClickListener implements View.OnClickListener {
    final EmploymentListFragment_ fragment;

    EmploymentListBackClickListener(EmploymentListFragment_ employmentListFragment_) {
        this.fragment = employmentListFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setIbtBack();
    }
}
