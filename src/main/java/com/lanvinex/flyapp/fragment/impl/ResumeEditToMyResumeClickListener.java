/*
 * Forwards every click on its view to the edit fragment's toMyResume method, with no other state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditToMyResumeClickListener implements View.OnClickListener {

    final ResumeEditFragment_ fragment;

    ResumeEditToMyResumeClickListener(ResumeEditFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toMyResume();
    }
}
