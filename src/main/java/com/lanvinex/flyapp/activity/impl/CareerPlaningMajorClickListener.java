package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the major button to onChooseMajorClick.
 */
class CareerPlaningMajorClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningMajorClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onChooseMajorClick();
    }
}
