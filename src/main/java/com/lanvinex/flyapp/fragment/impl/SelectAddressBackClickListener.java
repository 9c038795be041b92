/*
 * Click listener that forwards a click on its view to the address fragment's back method, ignoring
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SelectAddressBackClickListener implements View.OnClickListener {

    final SelectAddressFragment_ fragment;

    SelectAddressBackClickListener(SelectAddressFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
