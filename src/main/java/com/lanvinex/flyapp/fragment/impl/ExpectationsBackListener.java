/*
 * Forwards a click to back on the JobExpectationsFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ExpectationsBackListener implements View.OnClickListener {
    final JobExpectationsFragment_ fragment;
    ExpectationsBackListener(JobExpectationsFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
