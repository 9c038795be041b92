/*
 * Forwards every click on its view to the edit fragment's editInfo method, without other checks.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditInfoClickListener implements View.OnClickListener {

    final ResumeEditFragment_ fragment;

    ResumeEditInfoClickListener(ResumeEditFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.editInfo();
    }
}
