/*
 * Closes JobDetailFragment's sendJobDialog when clicked, the same action as SendJobCancelListener.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendJobDismissListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendJobDismissListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendJobDialog.dismiss();
    }
}
