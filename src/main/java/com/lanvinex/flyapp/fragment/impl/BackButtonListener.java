/*
 * Forwards clicks on the view it is attached to into setBack on the given PartTimeDetailFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

	final PartTimeDetailFragment_ fragment;

	BackButtonListener(PartTimeDetailFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setBack();

	}

}
