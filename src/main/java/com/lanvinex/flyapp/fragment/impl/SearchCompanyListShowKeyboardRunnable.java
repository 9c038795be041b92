/*
 * Runnable that shows the soft keyboard for the fragment's etKeySearch field, using the fragment's
 * activity at the moment it runs.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.util.KeyboardUtil;

class SearchCompanyListShowKeyboardRunnable implements Runnable{

	@Override
	public void run() {
		KeyboardUtil.showKeyboard(fragment.getActivity(),fragment.etKeySearch);
	}
	
	final SearchCompanyListFragment fragment;
	SearchCompanyListShowKeyboardRunnable(SearchCompanyListFragment fragment){
		this.fragment=fragment;
	}
}
