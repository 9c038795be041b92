/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setSchoolRl and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoSchoolClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoSchoolClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setSchoolRl();
    }
}
