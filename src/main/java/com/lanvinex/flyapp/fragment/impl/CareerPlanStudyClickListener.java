/*
 * Click listener that forwards a click on its view to the fragment's study method, ignoring which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerPlanStudyClickListener implements View.OnClickListener {

    final CareerPlanFragment_ fragment;

    CareerPlanStudyClickListener(CareerPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.study();
    }
}
