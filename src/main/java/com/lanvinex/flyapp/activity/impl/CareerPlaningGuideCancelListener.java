package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.view.View;

import com.lanvinex.flyapp.MainActivity;

/**
 * Cancel on the guide dialog: the test is skipped, the main screen replaces this one.
 */
class CareerPlaningGuideCancelListener implements View.OnClickListener {
    final CareerPlaningMainActivity host;

    CareerPlaningGuideCancelListener(CareerPlaningMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.endGuide();
        this.host.guideDialog.dismiss();
        this.host.startActivity(new Intent(this.host.activityContext, MainActivity.class));
        this.host.finish();
    }
}
