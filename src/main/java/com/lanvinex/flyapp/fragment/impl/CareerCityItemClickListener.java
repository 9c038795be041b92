/*
 * Turns a list row click into a call to onCityItemClick on CareerSelectFragment_, passing the
 * adapter item found at the clicked position.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class CareerCityItemClickListener implements AdapterView.OnItemClickListener {

    final CareerSelectFragment_ fragment;

    CareerCityItemClickListener(CareerSelectFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's adapter holds CommonSelect items; an item of any other type
        // throws ClassCastException here.
        fragment.onCityItemClick((CommonSelect) parent.getAdapter().getItem(position));
    }
}
