package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the next button to onNextClick.
 */
class CareerPlaningNextClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningNextClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onNextClick();
    }
}
