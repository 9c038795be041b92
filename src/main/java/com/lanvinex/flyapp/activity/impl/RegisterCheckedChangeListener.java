/*
 * Passes each checked-state change of the bound compound button to onPswVisibleChanged on the held
 * activity, together with the button and its new state.
 */
package com.lanvinex.flyapp.activity.impl;

import android.widget.CompoundButton;

class RegisterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity_ target;

    RegisterCheckedChangeListener(RegisterActivity_ target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPswVisibleChanged(buttonView, isChecked);
    }
}
