/*
 * Click handler that forwards clicks to onConfirmClick on its SelectTimeSlotActivity_ target and
 * ignores the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectTimeSlotBackClickListener implements View.OnClickListener {
    final SelectTimeSlotActivity_ target;

    SelectTimeSlotBackClickListener(SelectTimeSlotActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onConfirmClick();
    }
}
