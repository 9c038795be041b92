/*
 * Click listener that forwards every click to the feedback fragment's setSumbitBtn method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FeedBackSubmitClickListener implements android.view.View.OnClickListener {

    private FeedBackFragment_ fragment;

    FeedBackSubmitClickListener(FeedBackFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSumbitBtn();
    }

}
