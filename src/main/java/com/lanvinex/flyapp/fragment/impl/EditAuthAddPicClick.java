/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setIvAddAuthPic and ignores
 * the clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthAddPicClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthAddPicClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setIvAddAuthPic();
    }
}
