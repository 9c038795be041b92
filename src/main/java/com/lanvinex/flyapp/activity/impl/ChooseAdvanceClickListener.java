/*
 * Click listener that calls onConfirmClick on the activity it was built with, for every click on
 * its view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseAdvanceClickListener implements View.OnClickListener{
    final ChooseMultiselectGridViewActivity_ activity;

    ChooseAdvanceClickListener(ChooseMultiselectGridViewActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick();
    }
}
