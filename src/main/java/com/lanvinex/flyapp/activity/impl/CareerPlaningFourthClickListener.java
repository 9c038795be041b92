/*
 * Forwards any click to the host's onFourthButtonClick; it ignores which view was clicked and
 * keeps no state beyond the host.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class CareerPlaningFourthClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningFourthClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onFourthButtonClick();
    }
}
