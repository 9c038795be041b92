/*
 * Item-click listener that fetches the tapped province row from the adapter by position and passes
 * it to onProvinceItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class SelectAddressProvinceClickListener implements AdapterView.OnItemClickListener {

    final SelectAddressFragment_ fragment;

    SelectAddressProvinceClickListener(SelectAddressFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The cast requires CommonSelect items in the adapter; any other type throws
        // ClassCastException.
        fragment.onProvinceItemClick((CommonSelect) adapterView.getAdapter().getItem(position));
    }
}
