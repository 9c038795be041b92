/*
 * Takes the adapter item at the clicked index and passes it to the fragment's onCompanyItemClick.
 * The adapter's items must be Company instances, or the cast throws.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.Company;

class SearchCompanyListItemClickListener implements AdapterView.OnItemClickListener {

	final SearchCompanyListFragment_ fragment;

	SearchCompanyListItemClickListener(SearchCompanyListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		fragment.onCompanyItemClick((Company) (arg0.getAdapter().getItem(index)));
	}

}
