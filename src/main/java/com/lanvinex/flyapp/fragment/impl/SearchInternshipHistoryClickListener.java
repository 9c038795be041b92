/*
 * Item click listener that passes only the position of the clicked history row to the internship
 * search fragment's onHistoryItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SearchInternshipHistoryClickListener implements AdapterView.OnItemClickListener{

	final SearchInternshipFragment_ fragment;
	SearchInternshipHistoryClickListener(SearchInternshipFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.onHistoryItemClick(position);
	}
	
}
