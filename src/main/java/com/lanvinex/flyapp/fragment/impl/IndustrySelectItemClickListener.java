/*
 * Item click listener that takes the clicked row's item from the adapter, casts it to CommonSelect
 * and passes it to the fragment's onItemClick. An item of any other type makes the cast throw
 * ClassCastException.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CommonSelect;

class IndustrySelectItemClickListener implements AdapterView.OnItemClickListener {

    private IndustrySelectFragment_ fragment;

    IndustrySelectItemClickListener(IndustrySelectFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick((CommonSelect) parent.getAdapter().getItem(position));
    }

}
