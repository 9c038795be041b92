/*
 * Forwards any click to the host's onOpenSubPage without examining the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class TestSecondClickListener implements View.OnClickListener {
    final TestActivity_ host;

    TestSecondClickListener(TestActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onOpenSubPage();
    }
}
