/*
 * Click listener that forwards a click on its view to the school fragment's back method, ignoring
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SchoolBackClickListener implements View.OnClickListener {

    final SelectSchoolFragment_ fragment;

    SchoolBackClickListener(SelectSchoolFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
    }
}
