/*
 * Forwards a click on its view to the activity's openRegister method and keeps only the activity
 * reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {

    LoginRegisterClickListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
