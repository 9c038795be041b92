/*
 * Turns a click on the attached view into a call to toIndustry on CareerPlanFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class IndustryClickListener implements View.OnClickListener {

	final CareerPlanFragment_ fragment;

	IndustryClickListener(CareerPlanFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toIndustry();
	}

}
