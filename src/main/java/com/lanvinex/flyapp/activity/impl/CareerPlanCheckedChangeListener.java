/*
 * Mirrors a compound button's checked state into the career planning activity's guideEnded flag
 * and logs each change under the "data" tag.
 */
package com.lanvinex.flyapp.activity.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.util.LogUtil;

class CareerPlanCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    CareerPlanCheckedChangeListener(final CareerPlaningMainActivity activity) {
        this.activity = activity;
    }

    private final CareerPlaningMainActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Checked sets guideEnded to true and unchecked sets it to false, so the flag always
        // follows the button's latest state.
        if (isChecked) {
            activity.guideEnded = true;
            LogUtil.debug("data", "check true");
        } else {
            activity.guideEnded = false;
            LogUtil.debug("data", "check false");
        }
    }
}
