package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class ResumeEditShowDialog103ItemClickListener implements AdapterView.OnItemClickListener {

    final ResumeEditFragment fragment;

    ResumeEditShowDialog103ItemClickListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes section code 103 together with the tapped row position.
        fragment.showDialog(103, position);
    }
}
