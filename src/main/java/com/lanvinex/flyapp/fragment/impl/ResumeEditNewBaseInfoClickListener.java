/*
 * Forwards every click on its view to the new-resume edit fragment's baseInfo method, with no
 * other state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditNewBaseInfoClickListener implements View.OnClickListener {

    final ResumeEditNewFragment_ fragment;

    ResumeEditNewBaseInfoClickListener(ResumeEditNewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.baseInfo();
    }
}
