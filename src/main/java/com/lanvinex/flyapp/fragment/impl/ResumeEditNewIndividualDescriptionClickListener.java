/*
 * Forwards every click on its view to the new-resume edit fragment's individualDescription method,
 * holding no state beyond that fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditNewIndividualDescriptionClickListener implements View.OnClickListener {

    final ResumeEditNewFragment_ fragment;

    ResumeEditNewIndividualDescriptionClickListener(ResumeEditNewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.individualDescription();
    }
}
