/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setSumbitBtn and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoSubmitClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoSubmitClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setSumbitBtn();
    }
}
