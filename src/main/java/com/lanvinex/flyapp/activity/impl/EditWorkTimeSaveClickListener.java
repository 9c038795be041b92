/*
 * Forwards a click on its view to the activity's onUnlimitedClick method and holds nothing but the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class EditWorkTimeSaveClickListener implements View.OnClickListener {

    EditWorkTimeSaveClickListener(final EditWorkTimeActivity_ activity) {
        this.activity = activity;
    }

    private final EditWorkTimeActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onUnlimitedClick();
    }
}
