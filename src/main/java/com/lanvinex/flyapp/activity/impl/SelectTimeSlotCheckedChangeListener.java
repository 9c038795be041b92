/*
 * Passes each new checked state of the bound compound button to onNowChecked on the
 * SelectTimeSlotActivity_; the button itself is not passed.
 */
package com.lanvinex.flyapp.activity.impl;

import android.widget.CompoundButton;

class SelectTimeSlotCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SelectTimeSlotActivity_ target;

    SelectTimeSlotCheckedChangeListener(SelectTimeSlotActivity_ target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onNowChecked(isChecked);
    }
}
