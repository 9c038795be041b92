/*
 * Looks up the tapped item through the list's own adapter, casts it to GroupCircle and hands it to
 * onItemClick on MyCompanyGroupListFragment_; the item comes from parent's adapter rather than
 * from a fragment list.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.GroupCircle;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {

	final MyCompanyGroupListFragment_ fragment;

	CompanyItemClickListener(MyCompanyGroupListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onItemClick((GroupCircle) parent.getAdapter().getItem(position));

	}

}
