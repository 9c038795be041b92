/*
 * Click listener that calls the experience fragment's submit method on every click, whatever view
 * fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeSubmitClickListener implements View.OnClickListener {

	final ResumeInOrOutExperienceFragment_ fragment;

	ResumeSubmitClickListener(ResumeInOrOutExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.submit();
	}

}
