/*
 * Passes a click on the city control of the edit-info screen to the fragment's liveCity method and
 * adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class LiveCityClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    LiveCityClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.liveCity();
    }
}
