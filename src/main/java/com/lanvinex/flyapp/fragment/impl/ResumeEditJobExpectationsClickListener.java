/*
 * Forwards every click on its view to the edit fragment's toEditJobExpectations method, with no
 * other state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditJobExpectationsClickListener implements View.OnClickListener {

    final ResumeEditFragment_ fragment;

    ResumeEditJobExpectationsClickListener(ResumeEditFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toEditJobExpectations();
    }
}
