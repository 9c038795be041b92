/*
 * Turns a click on the attached view into a call to toCollect on MyCollectJobFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyCollectJobGotoCollectClickListener implements View.OnClickListener {

	final MyCollectJobFragment_ fragment;

	MyCollectJobGotoCollectClickListener(MyCollectJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toCollect();
	}

}
