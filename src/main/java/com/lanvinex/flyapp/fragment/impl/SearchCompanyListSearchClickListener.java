/*
 * Click listener that calls the company search fragment's onSearchClick on every click, whatever
 * view fired it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SearchCompanyListSearchClickListener implements View.OnClickListener {

	final SearchCompanyListFragment_ fragment;

	SearchCompanyListSearchClickListener(SearchCompanyListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onSearchClick();
	}

}
