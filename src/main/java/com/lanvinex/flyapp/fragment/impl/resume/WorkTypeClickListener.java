/*
 * Forwards a click on its view to setWorkTypeRl() on the fragment given to the constructor.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class WorkTypeClickListener implements View.OnClickListener{
	final EditWorkExperienceFragment_ fragment;

	WorkTypeClickListener(EditWorkExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setWorkTypeRl();
	}
}
