/*
 * Forwards any tap on the view it is set on to the activity's onMeClick.
 */
package com.lanvinex.flyapp;

import android.view.View;

class MeClickListener implements View.OnClickListener {
    final MainActivity_ activity;
    MeClickListener(MainActivity_ act){
        this.activity=act;
    }
    @Override
    public void onClick(View v) {
        activity.onMeClick();
    }
}
