/*
 * Item click listener that sends only the position of the clicked history row to the campus
 * recruitment fragment's onHistoryItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SearchCampusRecruitmentHistoryClickListener implements AdapterView.OnItemClickListener{

	final SearchCampusRecruitment_ fragment;
	
	SearchCampusRecruitmentHistoryClickListener(SearchCampusRecruitment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.onHistoryItemClick(position);
	}
	
}
