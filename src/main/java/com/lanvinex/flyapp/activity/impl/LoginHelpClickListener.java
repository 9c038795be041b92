/*
 * Forwards a click on its view to the activity's loginWithQQ method and keeps only the activity
 * reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class LoginHelpClickListener implements View.OnClickListener {

    LoginHelpClickListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.loginWithQQ();
    }
}
