/*
 * Click listener that calls the resume preview fragment's back method on every click, whatever
 * view fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumePreviewBackClickListener implements View.OnClickListener {

	final ResumePreviewFragment_ fragment;

	ResumePreviewBackClickListener(ResumePreviewFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
