/*
 * Closes sendJobDialog, then starts SubActivity_ from the fragment's context with a Bundle whose
 * FragmentID extra is 68; the dialog is gone before the new activity starts.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class SendDialogJumpListener implements View.OnClickListener {

	final MyCollectJobFragment fragment;

	SendDialogJumpListener(MyCollectJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.sendJobDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putInt("FragmentID", 68);
		SubActivity_.intent(fragment.mContext).extras(bundle)
				.start();
	}

}
