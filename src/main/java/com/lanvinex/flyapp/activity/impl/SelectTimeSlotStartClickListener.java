/*
 * Click handler that calls onStartTimeClick on its SelectTimeSlotActivity_ target whenever the
 * bound view is clicked.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectTimeSlotStartClickListener implements View.OnClickListener {
    final SelectTimeSlotActivity_ target;

    SelectTimeSlotStartClickListener(SelectTimeSlotActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onStartTimeClick();
    }
}
