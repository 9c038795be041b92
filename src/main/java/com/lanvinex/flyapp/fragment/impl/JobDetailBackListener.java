/*
 * Forwards a click to setBack on the JobDetailFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobDetailBackListener implements View.OnClickListener {
    final JobDetailFragment_ fragment;
    JobDetailBackListener(JobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setBack();
    }
}
