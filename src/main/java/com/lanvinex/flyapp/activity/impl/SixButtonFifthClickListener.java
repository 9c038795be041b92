/*
 * Forwards any click to the host's onChooseMoreClick; the clicked view is not examined and nothing
 * else runs.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SixButtonFifthClickListener implements View.OnClickListener {
    final SixButtonSelectActivity_ host;

    SixButtonFifthClickListener(SixButtonSelectActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onChooseMoreClick();
    }
}
