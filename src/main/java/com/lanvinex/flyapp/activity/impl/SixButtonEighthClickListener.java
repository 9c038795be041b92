/*
 * Forwards any click to the host's toggleItem6; the clicked view is not examined and nothing else
 * runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SixButtonEighthClickListener implements View.OnClickListener {
    final SixButtonSelectActivity_ host;

    SixButtonEighthClickListener(SixButtonSelectActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.toggleItem6();
    }
}
