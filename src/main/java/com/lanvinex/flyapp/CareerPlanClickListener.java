/*
 * Forwards any tap on the view it is set on to the activity's onCareerPlanClick.
 */
package com.lanvinex.flyapp;

import android.view.View;

class CareerPlanClickListener implements View.OnClickListener {
    final MainActivity_ activity;
    CareerPlanClickListener(MainActivity_ act){
        this.activity=act;
    }
    @Override
    public void onClick(View v) {
        activity.onCareerPlanClick();
    }
}
