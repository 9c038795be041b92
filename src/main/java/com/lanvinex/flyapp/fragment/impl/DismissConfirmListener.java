/*
 * Closes makeSureDialog on ShakeJobDetailFragment without sending anything, the cancel side of the
 * confirm prompt.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class DismissConfirmListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    DismissConfirmListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.makeSureDialog.dismiss();
    }
}
