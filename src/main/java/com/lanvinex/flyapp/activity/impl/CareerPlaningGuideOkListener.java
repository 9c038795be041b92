package com.lanvinex.flyapp.activity.impl;

import android.view.View;

/**
 * OK on the guide dialog: the user stays on this screen to do the test. endGuide reports the
 * guide as done when "don't show again" is checked.
 */
class CareerPlaningGuideOkListener implements View.OnClickListener {
    final CareerPlaningMainActivity host;

    CareerPlaningGuideOkListener(CareerPlaningMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.endGuide();
        this.host.guideDialog.dismiss();
    }
}
