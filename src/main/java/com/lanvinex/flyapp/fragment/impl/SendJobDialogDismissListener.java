/*
 * Click handler that dismisses the detail fragment's sendJobDialog, which must exist when the
 * click arrives.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendJobDialogDismissListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    SendJobDialogDismissListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.sendJobDialog.dismiss();
    }
}
