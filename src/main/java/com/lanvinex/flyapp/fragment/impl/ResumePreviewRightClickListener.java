/*
 * Click listener that calls the preview fragment's right method on every click, whatever view was
 * clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumePreviewRightClickListener implements View.OnClickListener{

	final ResumePreviewFragment_ fragment;
	
	ResumePreviewRightClickListener(ResumePreviewFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.right();
	}

}
