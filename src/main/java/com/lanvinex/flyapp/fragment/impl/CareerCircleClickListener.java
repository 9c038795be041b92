/*
 * Routes a click on its view to the career growth fragment's onCareerCircleClick handler, keeping
 * the listener itself free of logic and state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerCircleClickListener implements View.OnClickListener {

    CareerCircleClickListener(CareerGrowthFragment_ careerGrowthFragment_) {
        this.fragment = careerGrowthFragment_;
    }

    CareerGrowthFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.onCareerCircleClick();
    }
}
