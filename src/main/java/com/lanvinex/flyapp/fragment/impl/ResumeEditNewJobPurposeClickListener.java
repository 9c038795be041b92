/*
 * Forwards every click on its view to the new-resume edit fragment's jobPurpose method, with no
 * other state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditNewJobPurposeClickListener implements View.OnClickListener {

    final ResumeEditNewFragment_ fragment;

    ResumeEditNewJobPurposeClickListener(ResumeEditNewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.jobPurpose();
    }
}
