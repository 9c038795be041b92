/*
 * Click handler for a MajorAdapter row: stores the row's position as the adapter's selected
 * position, then notifies the change listener when one is set.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class MajorClickListener implements View.OnClickListener {
	final MajorAdapter adapter;
	final int position;

	MajorClickListener(MajorAdapter adatper, int position) {
		this.adapter = adatper;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.setSelectedPosition(position);
		if (adapter.listener != null) {
			adapter.listener.onChanged();
		}
	}

}
