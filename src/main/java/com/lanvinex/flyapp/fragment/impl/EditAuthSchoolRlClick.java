/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setSchoolRl and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthSchoolRlClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthSchoolRlClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setSchoolRl();
    }
}
