/*
 * Click listener that calls the career plan fragment's toJob method on every click. The clicked
 * view is not examined.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerPlanToJobClickListener implements View.OnClickListener{

	final CareerPlanFragment_ fragment;
	
	CareerPlanToJobClickListener(CareerPlanFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.toJob();
	}

}
