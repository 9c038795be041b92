/*
 * Click listener that calls onBackClick on the activity it was built with, for every click on its
 * view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class ChooseSearchClickListener implements View.OnClickListener{
    final ChooseMultiselectGridViewActivity_ activity;

    ChooseSearchClickListener(ChooseMultiselectGridViewActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
