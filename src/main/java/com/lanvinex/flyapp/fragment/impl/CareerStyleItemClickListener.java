/*
 * Turns a list row click into a call to onCareerStylesItemClick on CareerSelectFragment_, passing
 * the adapter item at the clicked position.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class CareerStyleItemClickListener implements AdapterView.OnItemClickListener {

    final CareerSelectFragment_ fragment;

    CareerStyleItemClickListener(CareerSelectFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds CommonSelect items; any other item type throws
        // ClassCastException.
        fragment.onCareerStylesItemClick((CommonSelect) parent.getAdapter().getItem(position));
    }
}
