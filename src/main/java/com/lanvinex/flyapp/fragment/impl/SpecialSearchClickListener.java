package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SpecialSearchClickListener implements View.OnClickListener {

    final SpecialJobListFragment_ fragment;

    SpecialSearchClickListener(SpecialJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Search button click, handled entirely by toSearch.
        fragment.toSearch();
    }
}
