/*
 * Item click listener that forwards only the clicked position to the campus recruitment fragment's
 * setLvItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SearchCampusRecruitmentItemClickListener implements AdapterView.OnItemClickListener{

	final SearchCampusRecruitment_ fragment;
	
	SearchCampusRecruitmentItemClickListener(SearchCampusRecruitment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.setLvItemClick(position);
	}
	
}
