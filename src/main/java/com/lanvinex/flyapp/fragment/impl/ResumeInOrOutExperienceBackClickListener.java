/*
 * Click listener that routes each click to the in-or-out experience fragment's back method,
 * ignoring the view argument.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeInOrOutExperienceBackClickListener implements View.OnClickListener {

	final ResumeInOrOutExperienceFragment_ fragment;

	ResumeInOrOutExperienceBackClickListener(ResumeInOrOutExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
