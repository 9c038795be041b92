package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the "choose the industry myself" button to onChooseTradeClick.
 */
class CareerPlaningTradeClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningTradeClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onChooseTradeClick();
    }
}
