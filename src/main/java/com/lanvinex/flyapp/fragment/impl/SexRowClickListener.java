/*
 * Passes a click on the sex row of the edit-info screen to the fragment's setSexRl handler and
 * adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SexRowClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    SexRowClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setSexRl();
    }
}
