/*
 * Item-click listener that looks up the tapped row in the list's adapter by position and passes it
 * to the fragment's city handler.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class EduMajorCityClickListener implements AdapterView.OnItemClickListener {

    final SelectEduMajorFragment_ fragment;

    EduMajorCityClickListener(SelectEduMajorFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The cast requires the adapter to hold CommonSelect items; any other item type throws
        // ClassCastException.
        fragment.onCityItemClick((CommonSelect) adapterView.getAdapter().getItem(position));
    }
}
