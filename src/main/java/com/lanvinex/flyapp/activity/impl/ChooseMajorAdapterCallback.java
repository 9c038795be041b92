/*
 * Calls the host's onConfirmClick each time the major adapter reports a change, so every change
 * runs the confirm path.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.adapter.impl.MajorAdapter;

class ChooseMajorAdapterCallback implements MajorAdapter.OnMajorChangeListener {
    final ChooseMajorInfoActivity host;

    ChooseMajorAdapterCallback(ChooseMajorInfoActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged() {
        this.host.onConfirmClick();
    }
}
