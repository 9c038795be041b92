/*
 * Forwards a click on its view to the activity's onBackClick method and holds nothing but the
 * activity reference.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseTradeSubmitClickListener implements View.OnClickListener {

    ChooseTradeSubmitClickListener(final ChooseTradeActivity_ activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
