package com.lanvinex.flyapp.activity.impl;

import android.view.View;

import com.lanvinex.flyapp.MainActivity_;

class CareerPlaningConfirmListener implements View.OnClickListener {
    final CareerPlaningMainActivity host;

    CareerPlaningConfirmListener(CareerPlaningMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The host's confirmation runs first, then the dialog closes and the main screen replaces
        // this activity.
        this.host.onGuideConfirmed();
        this.host.guideDialog.dismiss();
        MainActivity_.builder(this.host.activityContext).start();
        this.host.finish();
    }
}
