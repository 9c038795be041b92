/*
 * Forwards a click on its view to submit() on the fragment given to the constructor.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	final EditWorkExperienceFragment_ fragment;

	SubmitClickListener(EditWorkExperienceFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.submit();
	}
}
