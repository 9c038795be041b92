/*
 * Click handler that calls onCancelClick on its SelectTimeSlotActivity_ target whenever the bound
 * view is clicked.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectTimeSlotConfirmClickListener implements View.OnClickListener {
    final SelectTimeSlotActivity_ target;

    SelectTimeSlotConfirmClickListener(SelectTimeSlotActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onCancelClick();
    }
}
