/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setEducationRl and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoEducationClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoEducationClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setEducationRl();
    }
}
