package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectSuccessDialogDismissListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    CollectSuccessDialogDismissListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null dialog field is skipped, so this click never throws for an unset dialog.
        if (this.fragment.collectResumeSuccessDialog != null) {
            this.fragment.collectResumeSuccessDialog.dismiss();
        }
    }
}
