/*
 * Forwards a click on its view to the activity's onSendVercodeClick method and holds only the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ForgetPswNextClickListener implements View.OnClickListener {

    ForgetPswNextClickListener(final ForgetPswActivity_ activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onSendVercodeClick();
    }
}
