/*
 * Forwards a click on its view to the activity's openSubPage method and keeps only the activity
 * reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {

    LoginSubmitClickListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.openSubPage();
    }
}
