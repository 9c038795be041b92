/*
 * Relays each list row tap to MyDeliveryFlyPlanListFragment_.setLvItemClick, passing only the row
 * position and ignoring the clicked view and row id.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;
import android.widget.AdapterView;

class DeliveryItemClickListener implements AdapterView.OnItemClickListener {
	final MyDeliveryFlyPlanListFragment_ fragment;
	
	DeliveryItemClickListener(MyDeliveryFlyPlanListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		fragment.setLvItemClick(position);
	}
}
