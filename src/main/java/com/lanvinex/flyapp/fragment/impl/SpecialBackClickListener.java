/*
 * Forwards a click on the attached view to back on SpecialJobListFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SpecialBackClickListener implements View.OnClickListener {

    final SpecialJobListFragment_ fragment;

    SpecialBackClickListener(SpecialJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
