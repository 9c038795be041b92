/*
 * Opens the fragment's item dialog for a tapped other-experience row, passing code 104 and the row
 * position.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class ResumeEditOtherExperienceItemClickListener implements AdapterView.OnItemClickListener {

    final ResumeEditFragment fragment;

    ResumeEditOtherExperienceItemClickListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showDialog(104, position);
    }
}
