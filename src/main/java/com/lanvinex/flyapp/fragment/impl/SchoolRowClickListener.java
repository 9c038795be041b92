/*
 * Passes a click on the school row of the edit-info screen to the fragment's setSchoolRl handler
 * and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SchoolRowClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    SchoolRowClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setSchoolRl();
    }
}
