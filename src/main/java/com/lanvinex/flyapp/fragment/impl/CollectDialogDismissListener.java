/*
 * Closes JobDetailFragment's collect-success dialog when clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectDialogDismissListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    CollectDialogDismissListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check makes the click do nothing if the dialog was never created.
        if (fragment.collectResumeSuccessDialog!=null){
            fragment.collectResumeSuccessDialog.dismiss();
        }
    }
}
