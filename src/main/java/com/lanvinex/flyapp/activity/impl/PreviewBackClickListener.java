/*
 * Forwards a click on its view to the activity's openRegister method and keeps only the activity
 * reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {

    PreviewBackClickListener(final PreviewActivity_ activity) {
        this.activity = activity;
    }

    private final PreviewActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
