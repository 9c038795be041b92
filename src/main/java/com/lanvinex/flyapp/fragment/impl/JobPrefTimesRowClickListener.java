/*
 * Passes a click on the times row of the job preference screen to the fragment's
 * setJoblike_times_rl handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefTimesRowClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefTimesRowClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setJoblike_times_rl();
    }
}
