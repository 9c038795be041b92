/*
 * Passes a click on the head picture row of the edit-info screen to the fragment's setHeadpicRl
 * handler and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class HeadpicRowClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    HeadpicRowClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setHeadpicRl();
    }
}
