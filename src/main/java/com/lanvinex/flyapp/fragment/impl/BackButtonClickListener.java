/*
 * Click handler that forwards a back-button tap to setBack on the generated detail fragment it was
 * built with.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment_ fragment;

    BackButtonClickListener(RecommendJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setBack();
    }
}
