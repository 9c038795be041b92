/*
 * Click listener that sends every click to the preview fragment's toEditJobExpectations method,
 * whatever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumePreviewEditJobClickListener implements View.OnClickListener {

	final ResumePreviewFragment_ fragment;

	ResumePreviewEditJobClickListener(ResumePreviewFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toEditJobExpectations();
	}

}
