/*
 * Click listener that forwards a tap to CareerGrowthFragment_.onCareerPlanClick and ignores which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerGrowthPlanClick implements View.OnClickListener {

	final CareerGrowthFragment_ fragment;

	CareerGrowthPlanClick(CareerGrowthFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    	fragment.onCareerPlanClick();

    }
}
