package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * Forwards a click on the analysis button to onChooseAnalysisClick.
 */
class CareerPlaningAnalysisClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity_ host;

    CareerPlaningAnalysisClickListener(CareerPlaningMainActivity_ host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onChooseAnalysisClick();
    }
}
