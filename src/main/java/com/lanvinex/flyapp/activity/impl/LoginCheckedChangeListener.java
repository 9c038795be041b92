/*
 * Passes each checked-state change of a compound button, with the button and its new state, to the
 * activity's onPswVisibleChanged.
 */
package com.lanvinex.flyapp.activity.impl;

import android.widget.CompoundButton;

class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    LoginCheckedChangeListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            final boolean isChecked) {
        activity.onPswVisibleChanged(
                buttonView, isChecked);
    }
}
