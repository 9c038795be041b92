/*
 * Forwards any click to the host's onSixthButtonClick; it ignores which view was clicked and keeps
 * no state beyond the host.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class CareerPlaningSixthClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningSixthClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onSixthButtonClick();
    }
}
