/*
 * Click listener that forwards every click to the career plan fragment's refreshIndustryTalent
 * method, whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerPlanRefreshClickListener implements View.OnClickListener {

	final CareerPlanFragment_ fragment;

	CareerPlanRefreshClickListener(CareerPlanFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refreshIndustryTalent();
	}

}
