/*
 * Forwards any tap on the view it is set on to the activity's onFindPracticeClick.
 */
package com.lanvinex.flyapp;

import android.view.View;

class FindPracticeClickListener implements View.OnClickListener {
    final MainActivity_ activity;
    FindPracticeClickListener(MainActivity_ act){
        this.activity=act;
    }
    @Override
    public void onClick(View v) {
        activity.onFindPracticeClick();
    }
}
