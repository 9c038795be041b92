/*
 * Forwards any click to the host's onConfirmClick, the same method the adapter change listener
 * calls, without examining the view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseMajorBackListener implements View.OnClickListener {
    final ChooseMajorInfoActivity_ host;

    ChooseMajorBackListener(ChooseMajorInfoActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onConfirmClick();
    }
}
