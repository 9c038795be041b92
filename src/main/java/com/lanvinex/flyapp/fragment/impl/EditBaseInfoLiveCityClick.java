/*
 * Click listener that forwards a tap to EditBaseInfoFragment_.liveCity and ignores the clicked
 * view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditBaseInfoLiveCityClick implements View.OnClickListener {

	final EditBaseInfoFragment_ fragment;

	EditBaseInfoLiveCityClick(EditBaseInfoFragment_ fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.liveCity();
    }
}
