/*
 * Item-click listener for the history list that passes only the tapped position to
 * onHistoryItemClick, leaving the fragment to find the entry.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class PartTimeHistoryClickListener implements AdapterView.OnItemClickListener {

    final SearchPartTimeJobFragment_ fragment;

    PartTimeHistoryClickListener(SearchPartTimeJobFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.onHistoryItemClick(position);
    }
}
