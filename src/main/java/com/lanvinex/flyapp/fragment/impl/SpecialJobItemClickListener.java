/*
 * Item-click listener that passes only the tapped row's position to setLvItemClick, so the
 * fragment must map it to its data.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class SpecialJobItemClickListener implements AdapterView.OnItemClickListener {

    final SearchSpecialJobFragment_ fragment;

    SpecialJobItemClickListener(SearchSpecialJobFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.setLvItemClick(position);
    }
}
