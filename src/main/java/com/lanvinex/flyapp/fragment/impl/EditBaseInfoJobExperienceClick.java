/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.jobExperience and ignores whichever
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoJobExperienceClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoJobExperienceClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    	fragment.jobExperience();
    }
}
