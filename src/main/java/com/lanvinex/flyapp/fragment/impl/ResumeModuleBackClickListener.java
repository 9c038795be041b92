/*
 * Click listener that calls the module edit fragment's back method on every click, whatever view
 * fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeModuleBackClickListener implements View.OnClickListener {

	final ResumeModuleEditFragment_ fragment;

	ResumeModuleBackClickListener(ResumeModuleEditFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
