/*
 * Forwards any click to the host's onBackClick; the clicked view is not examined and no other
 * state is kept.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseCharJobBackListener implements View.OnClickListener {
    final ChooseCharOrJobInfoActivity_ host;

    ChooseCharJobBackListener(ChooseCharOrJobInfoActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onBackClick();
    }
}
