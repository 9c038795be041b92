/*
 * Passes a click on the trade row of the job preference screen to the fragment's
 * setJoblike_trade_rl handler and adds no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JobPrefTradeRowClickListener implements View.OnClickListener {
    final EditJobPreferenceFragment_ fragment;

    JobPrefTradeRowClickListener(EditJobPreferenceFragment_ editJobPreferenceFragment_) {
        this.fragment = editJobPreferenceFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setJoblike_trade_rl();
    }
}
