/*
 * Closes JobDetailFragment's send-success dialog when clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendResumeDismissListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendResumeDismissListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check makes the click do nothing if the dialog was never created.
        if (fragment.sendResumeSuccessDialog!=null){
            fragment.sendResumeSuccessDialog.dismiss();
        }
    }
}
