/*
 * Item click listener that passes only the position of the clicked history row to the briefing
 * search fragment's onHistoryItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SearchBriefingHistoryClickListener implements AdapterView.OnItemClickListener{

	final SearchBriefingFragment_ fragment;
	
	SearchBriefingHistoryClickListener(SearchBriefingFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.onHistoryItemClick(position);
	}

}
