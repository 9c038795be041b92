/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.setEndTimeRl and ignores
 * whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationEndTimeClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationEndTimeClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setEndTimeRl();
    }
}
