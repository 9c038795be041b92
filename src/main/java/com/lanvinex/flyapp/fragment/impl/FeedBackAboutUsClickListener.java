/*
 * Click listener that forwards every click to the feedback fragment's setAbout_us_rl method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FeedBackAboutUsClickListener implements android.view.View.OnClickListener {

    private FeedBackFragment_ fragment;

    FeedBackAboutUsClickListener(FeedBackFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setAbout_us_rl();
    }

}
