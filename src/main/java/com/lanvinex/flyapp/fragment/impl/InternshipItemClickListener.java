/*
 * Item-click listener that passes only the tapped row's position to the fragment's setLvItemClick,
 * so the fragment must map the position to its own data.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class InternshipItemClickListener implements AdapterView.OnItemClickListener {

    final SearchInternshipFragment_ fragment;

    InternshipItemClickListener(SearchInternshipFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.setLvItemClick(position);
    }
}
