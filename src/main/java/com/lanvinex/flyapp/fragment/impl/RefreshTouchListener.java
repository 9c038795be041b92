/*
 * While a touch moves over the view it disables MyCompanyGroupListFragment's rfLL, and re-enables
 * it on release or cancel; returning false lets the event go on to the view's own handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.MotionEvent;
import android.view.View;

class RefreshTouchListener implements View.OnTouchListener {

	final MyCompanyGroupListFragment fragment;

	RefreshTouchListener(MyCompanyGroupListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			fragment.rfLL.setEnabled(false);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			fragment.rfLL.setEnabled(true);
			break;
		}
		return false;
	}

}
