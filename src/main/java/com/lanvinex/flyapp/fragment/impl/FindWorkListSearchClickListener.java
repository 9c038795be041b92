/*
 * Click listener that forwards every click to the work list fragment's toSearch method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindWorkListSearchClickListener implements android.view.View.OnClickListener {

    private FindWorkListFragment_ fragment;

    FindWorkListSearchClickListener(FindWorkListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }

}
