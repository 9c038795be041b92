/*
 * Routes a back-button click to the job fragment's onBackClick, which in turn calls onBackPressed.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyFlyPlanJobFragment_ fragment;
	
	BackClickListener(MyFlyPlanJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onBackClick();
	}
}
