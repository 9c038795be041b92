/*
 * Forwards a click on the view it is attached to into back() on CareerSelectFragment_, holding no
 * state of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerBackClickListener implements View.OnClickListener {

    final CareerSelectFragment_ fragment;

    CareerBackClickListener(CareerSelectFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
