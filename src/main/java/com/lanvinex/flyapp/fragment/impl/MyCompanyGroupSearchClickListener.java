/*
 * Turns a click on the attached view into a call to onSearchClick on MyCompanyGroupListFragment_,
 * doing nothing else.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyCompanyGroupSearchClickListener implements View.OnClickListener {

	final MyCompanyGroupListFragment_ fragment;

	MyCompanyGroupSearchClickListener(MyCompanyGroupListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onSearchClick();
	}

}
