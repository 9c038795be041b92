/*
 * Forwards a click on its view to the activity's onBackClick method and holds nothing but the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ForgetPswGetCodeClickListener implements View.OnClickListener {

    ForgetPswGetCodeClickListener(final ForgetPswActivity_ activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
