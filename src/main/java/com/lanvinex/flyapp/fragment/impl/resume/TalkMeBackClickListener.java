/*
 * Forwards a click on its view to back() on the EditTalkMeFragment_ passed in.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class TalkMeBackClickListener implements View.OnClickListener{
	final EditTalkMeFragment_ fragment;

	TalkMeBackClickListener(EditTalkMeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}
}
