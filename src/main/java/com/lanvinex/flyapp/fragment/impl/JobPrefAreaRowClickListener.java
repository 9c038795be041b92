/*
 * Passes a click on the area row of the job preference screen to the fragment's setJoblike_area_rl
 * handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefAreaRowClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefAreaRowClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setJoblike_area_rl();
    }
}
