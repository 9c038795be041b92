/*
 * Click listener that calls the salary select fragment's back method on every click, whatever view
 * fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SarlaySelectBackClickListener implements View.OnClickListener {

	final SarlaySelectFragment_ fragment;

	SarlaySelectBackClickListener(SarlaySelectFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
