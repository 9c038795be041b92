/*
 * Forwards a click on the attached view to setHelpBtn on SpecialJobListFragment_, holding no
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SpecialHelpClickListener implements View.OnClickListener {

    final SpecialJobListFragment_ fragment;

    SpecialHelpClickListener(SpecialJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setHelpBtn();
    }
}
