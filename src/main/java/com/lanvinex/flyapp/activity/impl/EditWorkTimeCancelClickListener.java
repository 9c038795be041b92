/*
 * Forwards a click on its view to the activity's onConfirmClick method and holds nothing but the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class EditWorkTimeCancelClickListener implements View.OnClickListener {

    EditWorkTimeCancelClickListener(final EditWorkTimeActivity_ activity) {
        this.activity = activity;
    }

    private final EditWorkTimeActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onConfirmClick();
    }
}
