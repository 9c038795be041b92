/*
 * Click listener that sends every click to the industry select fragment's back method, whichever
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class IndustrySelectBackClickListener implements View.OnClickListener {

    private IndustrySelectFragment_ fragment;

    IndustrySelectBackClickListener(IndustrySelectFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }

}
