/*
 * Looks up the clicked row in the list's adapter and passes that item to the fragment's
 * onItemClick. The adapter's items must be CommonSelect instances, or the cast throws
 * ClassCastException.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class SarlaySelectItemClickListener implements AdapterView.OnItemClickListener {

	final SarlaySelectFragment_ fragment;

	SarlaySelectItemClickListener(SarlaySelectFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.onItemClick((CommonSelect) parent.getAdapter().getItem(
				position));
	}

}
