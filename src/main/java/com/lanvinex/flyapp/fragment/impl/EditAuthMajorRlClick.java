/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setMajorRl and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthMajorRlClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthMajorRlClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setMajorRl();
    }
}
