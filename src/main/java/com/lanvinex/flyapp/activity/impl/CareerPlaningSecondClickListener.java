/*
 * Forwards any click to the host's onSecondButtonClick; it ignores which view was clicked and
 * keeps no state beyond the host.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class CareerPlaningSecondClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningSecondClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onSecondButtonClick();
    }
}
