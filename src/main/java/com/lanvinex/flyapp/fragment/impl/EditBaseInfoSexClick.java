/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setSexRl and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoSexClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoSexClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setSexRl();
    }
}
