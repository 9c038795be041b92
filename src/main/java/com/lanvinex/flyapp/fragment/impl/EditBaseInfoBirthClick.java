/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setBirRl and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoBirthClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoBirthClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    	fragment.setBirRl();
    }
}
