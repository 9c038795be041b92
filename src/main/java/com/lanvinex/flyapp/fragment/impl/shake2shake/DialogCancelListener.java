package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.view.View;

/**
 * Closes the "complete your resume" dialog.
 */
class DialogCancelListener implements View.OnClickListener {
    final FindWorkShake2ShakeFragment fragment;

    DialogCancelListener(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendJobDialog.dismiss();
    }
}
