/*
 * Passes a click on the work-time row of the job preference screen to the fragment's setWorktimeRl
 * handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefWorktimeRowClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefWorktimeRowClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setWorktimeRl();
    }
}
