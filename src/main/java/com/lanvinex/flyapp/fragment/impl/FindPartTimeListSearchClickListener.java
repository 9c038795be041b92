/*
 * Click listener that forwards every click to the part-time list fragment's toSearch method,
 * whichever view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPartTimeListSearchClickListener implements android.view.View.OnClickListener {

    private FindPartTimeListFragment_ fragment;

    FindPartTimeListSearchClickListener(FindPartTimeListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }

}
