package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the back button to onBackButtonClick.
 */
class CareerPlaningBackClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningBackClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onBackButtonClick();
    }
}
