/*
 * Forwards a click to setCollection_rl on the JobDetailFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobDetailCollectionListener implements View.OnClickListener {
    final JobDetailFragment_ fragment;
    JobDetailCollectionListener(JobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setCollection_rl();
    }
}
