/*
 * Passes a click on the back button of the job preference screen to the fragment's setBackBtn
 * handler and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefBackClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefBackClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setBackBtn();
    }
}
