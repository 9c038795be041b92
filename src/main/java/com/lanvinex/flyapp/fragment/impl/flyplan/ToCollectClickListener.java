/*
 * Forwards a click to MyCollectFlyPlanJobFragment_.toCollect, passing no details of the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

class ToCollectClickListener implements View.OnClickListener {
	final MyCollectFlyPlanJobFragment_ fragment;
	
	ToCollectClickListener(MyCollectFlyPlanJobFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.toCollect();
	}
}
