/*
 * Passes the tapped row's position from an AdapterView to setLvItemClick on MyCollectJobFragment_;
 * the row id and view are not used.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final MyCollectJobFragment_ fragment;

	CollectItemClickListener(MyCollectJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.setLvItemClick(position);

	}

}
