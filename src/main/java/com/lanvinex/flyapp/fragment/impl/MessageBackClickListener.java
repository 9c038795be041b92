/*
 * Turns a click on the attached view into a call to back on MyMessageFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {

	final MyMessageFragment_ fragment;

	MessageBackClickListener(MyMessageFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
