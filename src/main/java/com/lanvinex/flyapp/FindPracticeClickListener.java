package com.lanvinex.flyapp;

import android.view.View;

/**
 * Forwards every click to onFindPracticeClick; which view was clicked is ignored.
 */
class ClickCallbackB implements View.OnClickListener {
    final MainActivity_ activity;
    ClickCallbackB(MainActivity_ act){
        this.activity=act;
    }
    @Override
    public void onClick(View v) {
        activity.onFindPracticeClick();
    }
}
