/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.selectMajor and ignores
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationSelectMajorClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationSelectMajorClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.selectMajor();
    }
}
