/*
 * Click listener that forwards every click to the feedback fragment's setBackBtn method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FeedBackBackClickListener implements android.view.View.OnClickListener {

    private FeedBackFragment_ fragment;

    FeedBackBackClickListener(FeedBackFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setBackBtn();
    }

}
