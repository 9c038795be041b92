package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked position to setLvItemClick.
 */
class DeliveryItemClickListener implements AdapterView.OnItemClickListener {

	final MyDeliveryListFragment_ fragment;

	DeliveryItemClickListener(MyDeliveryListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.setLvItemClick(position);
	}

}
