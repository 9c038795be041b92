/*
 * Fetches the clicked row's item from the list adapter and hands it to the briefing fragment's
 * ItemClick. The adapter's items must be PositionFairListModel instances, or the cast throws.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;

class SearchBriefingItemClickListener implements AdapterView.OnItemClickListener{

	final SearchBriefingFragment_ fragment;
	
	SearchBriefingItemClickListener(SearchBriefingFragment_ fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.ItemClick((PositionFairListModel) parent.getAdapter().getItem(position));
	}

}
