/*
 * Click handler that calls confirmSelection on the CareerPlaningMainActivity it holds, then
 * dismisses that activity's guideDialog.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class CareerPlaningMenuClickListener implements View.OnClickListener {
    final CareerPlaningMainActivity target;

    CareerPlaningMenuClickListener(CareerPlaningMainActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.confirmSelection();
        target.guideDialog.dismiss();
    }
}
