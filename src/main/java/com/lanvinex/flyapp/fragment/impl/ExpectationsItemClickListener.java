/*
 * Passes the clicked list item of an adapter view on to onItemClick of the held
 * JobExpectationsFragment_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class ExpectationsItemClickListener implements AdapterView.OnItemClickListener {
    final JobExpectationsFragment_ fragment;
    ExpectationsItemClickListener(JobExpectationsFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView,
                            int position, long id) {
        // The adapter's items must be CommonSelect, or this cast throws ClassCastException.
        fragment.onItemClick((CommonSelect) parent.getAdapter().getItem(
                position));
    }
}
