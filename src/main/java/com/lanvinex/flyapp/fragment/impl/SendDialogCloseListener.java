/*
 * Closes the fragment's sendJobDialog when the attached view is clicked, with no other action.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendDialogCloseListener implements View.OnClickListener {

	final MyCollectJobFragment fragment;

	SendDialogCloseListener(MyCollectJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.sendJobDialog.dismiss();
	}

}
