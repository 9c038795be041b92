/*
 * Forwards any click to the host's onFifthButtonClick; it ignores which view was clicked and keeps
 * no state beyond the host.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class CareerPlaningFifthClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningFifthClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onFifthButtonClick();
    }
}
