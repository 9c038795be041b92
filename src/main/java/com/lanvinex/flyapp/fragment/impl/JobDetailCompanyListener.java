/*
 * Forwards a click to setCompanyRl on the JobDetailFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobDetailCompanyListener implements View.OnClickListener {
    final JobDetailFragment_ fragment;
    JobDetailCompanyListener(JobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setCompanyRl();
    }
}
