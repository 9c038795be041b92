/*
 * Routes a click on the top-bar right button to setRightBtn, which opens the help URL only when a
 * context exists.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

class RightBtnClickListener implements View.OnClickListener {
	final MyFlyPlanJobFragment_ fragment;
	
	RightBtnClickListener(MyFlyPlanJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.setRightBtn();
	}
}
