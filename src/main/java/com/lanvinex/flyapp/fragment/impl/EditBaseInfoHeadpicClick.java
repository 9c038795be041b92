/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.setHeadpicRl and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoHeadpicClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoHeadpicClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.setHeadpicRl();
    }
}
