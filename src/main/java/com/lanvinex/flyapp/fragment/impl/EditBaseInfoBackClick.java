/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setBackBtn and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoBackClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoBackClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setBackBtn();
    }
}
