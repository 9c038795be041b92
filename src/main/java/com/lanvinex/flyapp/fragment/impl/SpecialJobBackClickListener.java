/*
 * Click listener that forwards a click on its view to the special-job fragment's back method,
 * ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SpecialJobBackClickListener implements View.OnClickListener {

    final SearchSpecialJobFragment_ fragment;

    SpecialJobBackClickListener(SearchSpecialJobFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
