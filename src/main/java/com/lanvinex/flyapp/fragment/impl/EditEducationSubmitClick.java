/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.submit and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationSubmitClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationSubmitClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.submit();
    }
}
