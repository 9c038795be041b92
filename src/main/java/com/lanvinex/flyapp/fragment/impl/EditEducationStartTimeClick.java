/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.setStartTimeRl and
 * ignores which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationStartTimeClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationStartTimeClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setStartTimeRl();
    }
}
