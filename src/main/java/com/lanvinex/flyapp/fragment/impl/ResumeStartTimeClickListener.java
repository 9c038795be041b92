/*
 * Click listener that hands each click to the experience fragment's setStartTimeRl method,
 * whatever view is passed in.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeStartTimeClickListener implements View.OnClickListener{

	final ResumeInOrOutExperienceFragment_ fragment;
	
	ResumeStartTimeClickListener(ResumeInOrOutExperienceFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.setStartTimeRl();
	}

}
