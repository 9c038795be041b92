/*
 * Forwards a click on the attached view to back on TopicShowFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class TopicBackClickListener implements View.OnClickListener {

    final TopicShowFragment_ fragment;

    TopicBackClickListener(TopicShowFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
