/*
 * Item click listener that passes only the clicked row's position to the fragment's setItemClick.
 * The parent, view and row id are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class ResumeModuleItemClickListener implements AdapterView.OnItemClickListener {

	final ResumeModuleEditFragment_ fragment;

	ResumeModuleItemClickListener(ResumeModuleEditFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.setItemClick(position);
	}

}
