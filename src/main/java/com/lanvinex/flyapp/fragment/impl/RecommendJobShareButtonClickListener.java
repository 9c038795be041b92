/*
 * Click handler that forwards a tap on the share button to share on the generated recommend job
 * detail fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class RecommendJobShareButtonClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment_ fragment;

    RecommendJobShareButtonClickListener(RecommendJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.share();
    }
}
