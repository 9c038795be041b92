/*
 * Forwards a click to setTv_send on the JobDetailFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobDetailSendListener implements View.OnClickListener {
    final JobDetailFragment_ fragment;
    JobDetailSendListener(JobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTv_send();
    }
}
