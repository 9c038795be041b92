/*
 * Closes the collect fragment's send-job dialog on click and does nothing else.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final MyCollectFlyPlanJobFragment fragment;
	
	DismissDialogClickListener(MyCollectFlyPlanJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.sendJobDialog.dismiss();
	}
}
