/*
 * Passes a click on the education row of the edit-info screen to the fragment's setEducationRl
 * handler and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EducationRowClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    EducationRowClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setEducationRl();
    }
}
