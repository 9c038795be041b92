/*
 * Forwards any click to the host's onTestClick without examining the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class TestFirstClickListener implements View.OnClickListener {
    final TestActivity_ host;

    TestFirstClickListener(TestActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onTestClick();
    }
}
