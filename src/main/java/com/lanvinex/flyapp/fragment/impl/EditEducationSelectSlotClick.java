/*
 * Click listener that forwards a tap to EditEducationExperienceFragment_.selectSlot and ignores
 * the clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditEducationSelectSlotClick implements View.OnClickListener {

	final EditEducationExperienceFragment_ fragment;

	EditEducationSelectSlotClick(EditEducationExperienceFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.selectSlot();
    }
}
