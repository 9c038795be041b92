/*
 * Passes a click on the share button of the detail screen to the fragment's share method and adds
 * no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final EmploymentDetailFragment_ fragment;

    ShareButtonClickListener(EmploymentDetailFragment_ employmentDetailFragment_) {
        this.fragment = employmentDetailFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.share();
    }
}
