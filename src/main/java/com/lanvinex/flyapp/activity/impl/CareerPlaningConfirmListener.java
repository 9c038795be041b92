/*
 * Handles a click by recording the guide confirmation on the host, closing its guide dialog,
 * starting MainActivity from the host's stored context and then finishing the host.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.view.View;

import com.lanvinex.flyapp.MainActivity;

class CareerPlaningConfirmListener implements View.OnClickListener {
    final CareerPlaningMainActivity host;

    CareerPlaningConfirmListener(CareerPlaningMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.onGuideConfirmed();
        this.host.guideDialog.dismiss();
        // MainActivity is requested before finish runs, so the next screen is already asked for
        // when this one closes.
        this.host.activityContext.startActivity(new Intent(this.host.activityContext, MainActivity.class));
        this.host.finish();
    }
}
