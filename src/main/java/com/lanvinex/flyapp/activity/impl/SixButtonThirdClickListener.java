/*
 * Forwards any click to the host's onBackClick; the clicked view is not examined and nothing else
 * runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SixButtonThirdClickListener implements View.OnClickListener {
    final SixButtonSelectActivity_ host;

    SixButtonThirdClickListener(SixButtonSelectActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onBackClick();
    }
}
