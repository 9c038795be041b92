/*
 * Forwards any click to the host's onBackClick; the clicked view is not examined and nothing else
 * is done.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseMajorSubmitListener implements View.OnClickListener {
    final ChooseMajorInfoActivity_ host;

    ChooseMajorSubmitListener(ChooseMajorInfoActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onBackClick();
    }
}
