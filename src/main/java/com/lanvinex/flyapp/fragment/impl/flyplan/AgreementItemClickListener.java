/*
 * Relays each list row tap to MyAgreementListFragment_.setLvItemClick, passing only the row
 * position and ignoring the clicked view and row id.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;
import android.widget.AdapterView;

class AgreementItemClickListener implements AdapterView.OnItemClickListener {
	final MyAgreementListFragment_ fragment;
	
	AgreementItemClickListener(MyAgreementListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		fragment.setLvItemClick(position);
	}
}
