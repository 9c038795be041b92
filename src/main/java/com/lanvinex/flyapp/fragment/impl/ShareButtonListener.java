/*
 * Turns a click on the attached view into a call to share on PartTimeDetailFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {

	final PartTimeDetailFragment_ fragment;

	ShareButtonListener(PartTimeDetailFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.share();
	}

}
