/*
 * Closes JobDetailFragment's sendJobDialog when clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendJobCancelListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendJobCancelListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendJobDialog.dismiss();
    }
}
