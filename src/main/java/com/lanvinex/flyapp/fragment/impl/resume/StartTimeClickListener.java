/*
 * Forwards a click on its view to setStartTimeRl() on the fragment given to the constructor.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class StartTimeClickListener implements View.OnClickListener{
	final EditWorkExperienceFragment_ fragment;

	StartTimeClickListener(EditWorkExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setStartTimeRl();
	}
}
