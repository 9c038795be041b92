/*
 * Click listener that forwards a tap to EditAuthenticationFragment_.setStartTimeRl and ignores
 * whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditAuthStartTimeClick implements View.OnClickListener {

	final EditAuthenticationFragment_ fragment;

	EditAuthStartTimeClick(EditAuthenticationFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setStartTimeRl();
    }
}
