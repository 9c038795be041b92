/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setSumbitBtn and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthSubmitClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthSubmitClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setSumbitBtn();
    }
}
