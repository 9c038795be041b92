/*
 * Forwards a click on its view to the activity's onAgreementClick method and holds only the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ForgetPswSubmitClickListener implements View.OnClickListener {

    ForgetPswSubmitClickListener(final ForgetPswActivity_ activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onAgreementClick();
    }
}
