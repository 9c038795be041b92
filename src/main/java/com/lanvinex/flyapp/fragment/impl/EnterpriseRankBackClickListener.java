/*
 * Click listener that sends every click to the enterprise rank fragment's back method, whichever
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EnterpriseRankBackClickListener implements android.view.View.OnClickListener {

    private EnterpriseRankFragment_ fragment;

    EnterpriseRankBackClickListener(EnterpriseRankFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }

}
