/*
 * Turns a click on the attached view into a call to onBackClick on MyJobFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyJobBackClickListener implements View.OnClickListener {

	final MyJobFragment_ fragment;

	MyJobBackClickListener(MyJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}

}
