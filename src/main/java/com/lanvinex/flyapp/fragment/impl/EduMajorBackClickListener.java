/*
 * Click listener that forwards a click on its view to the fragment's back method, ignoring which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EduMajorBackClickListener implements View.OnClickListener {

    final SelectEduMajorFragment_ fragment;

    EduMajorBackClickListener(SelectEduMajorFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
