package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the character button to onChooseCharClick.
 */
class CareerPlaningCharClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningCharClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onChooseCharClick();
    }
}
