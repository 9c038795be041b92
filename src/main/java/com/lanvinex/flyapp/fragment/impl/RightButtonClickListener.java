/*
 * Turns a click on the attached view into a call to setRightBtn on MyJobFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {

	final MyJobFragment_ fragment;

	RightButtonClickListener(MyJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setRightBtn();

	}

}
