/*
 * Click handler that forwards clicks to onEndTimeClick on its SelectTimeSlotActivity_ target and
 * ignores the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectTimeSlotEndClickListener implements View.OnClickListener {
    final SelectTimeSlotActivity_ target;

    SelectTimeSlotEndClickListener(SelectTimeSlotActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onEndTimeClick();
    }
}
