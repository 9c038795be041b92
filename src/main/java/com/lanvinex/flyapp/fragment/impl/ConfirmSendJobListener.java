/*
 * Confirms the send-job prompt: closes makeSureDialog on ShakeJobDetailFragment, then calls
 * postSendJob to start sending.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ConfirmSendJobListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    ConfirmSendJobListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.makeSureDialog.dismiss();
        fragment.postSendJob();
    }
}
