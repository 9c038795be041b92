/*
 * Forwards a click to submit on the JobExpectationsFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ExpectationsSubmitListener implements View.OnClickListener {
    final JobExpectationsFragment_ fragment;
    ExpectationsSubmitListener(JobExpectationsFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
