/*
 * Passes a click on the submit button of the job preference screen to the fragment's setSumbitBtn
 * handler and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefSubmitClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefSubmitClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setSumbitBtn();
    }
}
