package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards clicks to onSearchClick.
 */
class SearchClickListener2 implements View.OnClickListener {

	final MyCompanyGroupListFragment_ fragment;

	SearchClickListener2(MyCompanyGroupListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onSearchClick();
	}

}
