/*
 * Turns a click on the attached view into a call to onBackClick on MyCompanyGroupListFragment_,
 * doing nothing else.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyCompanyGroupBackClickListener implements View.OnClickListener {

	final MyCompanyGroupListFragment_ fragment;

	MyCompanyGroupBackClickListener(MyCompanyGroupListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}

}
