/*
 * Forwards any click to the host's toggleItem1; the clicked view is not examined and nothing else
 * runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SixButtonNinthClickListener implements View.OnClickListener {
    final SixButtonSelectActivity_ host;

    SixButtonNinthClickListener(SixButtonSelectActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.toggleItem1();
    }
}
