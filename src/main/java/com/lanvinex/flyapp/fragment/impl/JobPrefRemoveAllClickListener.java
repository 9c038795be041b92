/*
 * Passes a click on the remove-all row of the job preference screen to the fragment's
 * setRemove_all_rl handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefRemoveAllClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefRemoveAllClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setRemove_all_rl();
    }
}
