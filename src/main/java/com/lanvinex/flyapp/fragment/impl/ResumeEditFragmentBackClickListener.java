/*
 * Sends every click on its view to the edit fragment's back method, ignoring the view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditFragmentBackClickListener implements View.OnClickListener {

    final ResumeEditFragment_ fragment;

    ResumeEditFragmentBackClickListener(ResumeEditFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
