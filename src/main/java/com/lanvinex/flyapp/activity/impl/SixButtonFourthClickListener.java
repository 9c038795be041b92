/*
 * Forwards any click to the host's onConfirmClick; the clicked view is not examined and nothing
 * else runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SixButtonFourthClickListener implements View.OnClickListener {
    final SixButtonSelectActivity_ host;

    SixButtonFourthClickListener(SixButtonSelectActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onConfirmClick();
    }
}
