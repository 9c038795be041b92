/*
 * Click listener that starts a search by calling the fragment's toSearch, whatever view was
 * clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SpecialJobSearchClickListener implements View.OnClickListener {

    final SearchSpecialJobFragment_ fragment;

    SpecialJobSearchClickListener(SearchSpecialJobFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }
}
