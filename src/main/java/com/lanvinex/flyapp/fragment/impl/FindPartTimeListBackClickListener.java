/*
 * Click listener that forwards every click to the part-time list fragment's setIbtBack method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPartTimeListBackClickListener implements android.view.View.OnClickListener {

    private FindPartTimeListFragment_ fragment;

    FindPartTimeListBackClickListener(FindPartTimeListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setIbtBack();
    }

}
