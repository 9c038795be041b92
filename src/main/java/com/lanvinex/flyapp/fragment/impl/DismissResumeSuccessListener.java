/*
 * Closes sendResumeSuccessDialog on ShakeJobDetailFragment when clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class DismissResumeSuccessListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    DismissResumeSuccessListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check lets this click do nothing when the dialog was never assigned.
        if (fragment.sendResumeSuccessDialog != null) {
            fragment.sendResumeSuccessDialog.dismiss();
        }
    }
}
