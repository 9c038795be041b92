/*
 * Forwards a click on its view to back() on the fragment passed to the constructor.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final EditWorkExperienceFragment_ fragment;

	BackClickListener(EditWorkExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.back();
	}
}
