/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setBtBack and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthBackClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthBackClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setBtBack();
    }
}
