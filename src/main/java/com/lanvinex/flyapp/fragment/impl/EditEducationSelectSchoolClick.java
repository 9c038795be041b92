/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.selectSchool and ignores
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationSelectSchoolClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationSelectSchoolClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.selectSchool();
    }
}
