/*
 * Click listener that forwards every click to the work list fragment's setIbtBack method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindWorkListBackClickListener implements android.view.View.OnClickListener {

    private FindWorkListFragment_ fragment;

    FindWorkListBackClickListener(FindWorkListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setIbtBack();
    }

}
