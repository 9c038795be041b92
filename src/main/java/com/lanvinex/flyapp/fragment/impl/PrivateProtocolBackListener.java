/*
 * Turns a click on the attached view into a call to back on PrivateProtocolFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class PrivateProtocolBackListener implements View.OnClickListener {

	final PrivateProtocolFragment_ fragment;

	PrivateProtocolBackListener(PrivateProtocolFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
