/*
 * Click listener that calls the company search fragment's onBackClick on every click, whatever
 * view fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SearchCompanyListBackClickListener implements View.OnClickListener {

	final SearchCompanyListFragment_ fragment;

	SearchCompanyListBackClickListener(SearchCompanyListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}

}
