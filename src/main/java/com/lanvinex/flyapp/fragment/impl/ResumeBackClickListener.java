/*
 * Sends each click on its view to the resume fragment's back method, ignoring the view itself.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeBackClickListener implements View.OnClickListener {

    final ResumeFragment_ fragment;

    ResumeBackClickListener(ResumeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
