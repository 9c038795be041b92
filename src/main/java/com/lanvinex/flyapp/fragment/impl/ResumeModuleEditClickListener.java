/*
 * Click listener that calls the module edit fragment's edit method on every click, whatever view
 * fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeModuleEditClickListener implements View.OnClickListener {

	final ResumeModuleEditFragment_ fragment;

	ResumeModuleEditClickListener(ResumeModuleEditFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.edit();
	}

}
