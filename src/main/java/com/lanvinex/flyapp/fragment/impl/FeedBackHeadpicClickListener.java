/*
 * Click listener that forwards every click to the feedback fragment's setHeadpicRl method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FeedBackHeadpicClickListener implements android.view.View.OnClickListener {

    private FeedBackFragment_ fragment;

    FeedBackHeadpicClickListener(FeedBackFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setHeadpicRl();
    }

}
