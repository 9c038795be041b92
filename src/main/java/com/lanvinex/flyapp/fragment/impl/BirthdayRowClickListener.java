/*
 * Passes a click on the birthday row to the fragment's setBirRl handler and adds no logic of its
 * own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class BirthdayRowClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    BirthdayRowClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setBirRl();
    }
}
