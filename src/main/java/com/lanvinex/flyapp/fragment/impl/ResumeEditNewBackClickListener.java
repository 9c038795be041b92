/*
 * Sends every click on its view to the new-resume edit fragment's back method, ignoring the view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeEditNewBackClickListener implements View.OnClickListener {

    final ResumeEditNewFragment_ fragment;

    ResumeEditNewBackClickListener(ResumeEditNewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
