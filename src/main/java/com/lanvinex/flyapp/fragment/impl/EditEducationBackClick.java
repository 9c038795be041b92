/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.back and ignores
 * whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationBackClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationBackClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.back();
    }
}
