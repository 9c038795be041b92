/*
 * Passes each checked-state change of a compound button, with the button itself and its new state,
 * on to the activity's onPswVisibleChanged, adding no logic of its own.
 */
package com.lanvinex.flyapp.activity.impl;

import android.widget.CompoundButton;

class ForgetPswCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    ForgetPswCheckedChangeListener(final ForgetPswActivity_ activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity_ activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 final boolean isChecked) {
        activity.onPswVisibleChanged(
                buttonView,
                isChecked);
    }
}
