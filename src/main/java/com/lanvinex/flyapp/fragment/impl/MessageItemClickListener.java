/*
 * Sends the tapped row's position to ItemClick on MyMessageFragment_; parent, view and row id are
 * not used.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MyMessageFragment_ fragment;

	MessageItemClickListener(MyMessageFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.ItemClick(position);
	}

}
