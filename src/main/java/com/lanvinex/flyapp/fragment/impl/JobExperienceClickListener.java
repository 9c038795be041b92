/*
 * Passes a click on the job experience control of the edit-info screen to the fragment's
 * jobExperience method and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobExperienceClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    JobExperienceClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.jobExperience();
    }
}
