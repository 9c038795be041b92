/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setRootLl and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthRootLayoutClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthRootLayoutClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setRootLl();
    }
}
