/*
 * Click listener that sends every click to the enterprise salary top-ten fragment's back method,
 * whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EnterpriseSalaryTopTenBackClickListener implements android.view.View.OnClickListener {

    private EnterpriseSalaryTopTenFragment_ fragment;

    EnterpriseSalaryTopTenBackClickListener(EnterpriseSalaryTopTenFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }

}
