/*
 * Click listener that calls the search fragment's back method on every click, whatever view was
 * clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SearchFragmentBackClickListener implements View.OnClickListener{

	final SearchFragment_ fragment;
	SearchFragmentBackClickListener(SearchFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.back();
	}

}
