/*
 * Handles a click in the collect fragment's send-job dialog: it dismisses the dialog, then starts
 * SubActivity_ from the fragment's context with a bundle whose FragmentID is 68.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class OpenSubActivityClickListener implements View.OnClickListener {
	final MyCollectFlyPlanJobFragment fragment;
	
	OpenSubActivityClickListener(MyCollectFlyPlanJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.sendJobDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putInt("FragmentID", 68);
		SubActivity_
				.builderForContext(fragment.mContext)
				.withBundle(bundle).start();
	}
}
