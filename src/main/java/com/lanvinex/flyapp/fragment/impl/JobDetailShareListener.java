/*
 * Forwards a click to share on the JobDetailFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobDetailShareListener implements View.OnClickListener {
    final JobDetailFragment_ fragment;
    JobDetailShareListener(JobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.share();
    }
}
