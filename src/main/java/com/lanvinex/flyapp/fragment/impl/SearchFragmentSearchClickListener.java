/*
 * Click listener that calls the search fragment's search method on every click, whatever view was
 * clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SearchFragmentSearchClickListener implements View.OnClickListener{

	final SearchFragment_ fragment;
	SearchFragmentSearchClickListener(SearchFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.search();
	}

}
