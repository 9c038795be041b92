/*
 * Opens the fragment's item dialog for a tapped education row, passing code 103 and the row
 * position.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class ResumeEditEduItemClickListener implements AdapterView.OnItemClickListener {

    final ResumeEditFragment fragment;

    ResumeEditEduItemClickListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showDialog(103, position);
    }
}
