/*
 * Forwards a click on its view to setEndTimeRl() on the fragment given to the constructor.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener{
	final EditWorkExperienceFragment_ fragment;

	EndTimeClickListener(EditWorkExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setEndTimeRl();
	}
}
