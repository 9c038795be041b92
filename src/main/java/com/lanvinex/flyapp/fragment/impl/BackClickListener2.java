package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards clicks to onBackClick.
 */
class BackClickListener2 implements View.OnClickListener {

	final MyCompanyGroupListFragment_ fragment;

	BackClickListener2(MyCompanyGroupListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}

}
