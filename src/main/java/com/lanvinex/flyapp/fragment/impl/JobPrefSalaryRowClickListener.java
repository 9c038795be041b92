/*
 * Passes a click on the salary row of the job preference screen to the fragment's
 * setJoblike_salary_rl handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefSalaryRowClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefSalaryRowClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setJoblike_salary_rl();
    }
}
