/*
 * Click listener that hands each click to the experience fragment's setEndTimeRl method, whatever
 * view is passed in.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEndTimeClickListener implements View.OnClickListener{

	final ResumeInOrOutExperienceFragment_ fragment;
	
	ResumeEndTimeClickListener(ResumeInOrOutExperienceFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.setEndTimeRl();
	}

}
