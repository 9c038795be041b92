/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setWorktimeRl and ignores the
 * clicked view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoWorktimeClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoWorktimeClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setWorktimeRl();
    }
}
