/*
 * Passes a click on the back button of the edit-info screen to the fragment's setBackBtn handler
 * and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditInfoBackClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    EditInfoBackClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setBackBtn();
    }
}
