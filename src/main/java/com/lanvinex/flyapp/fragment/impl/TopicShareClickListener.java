/*
 * Forwards a click on the attached view to share on TopicShowFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class TopicShareClickListener implements View.OnClickListener {

    final TopicShowFragment_ fragment;

    TopicShareClickListener(TopicShowFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.share();
    }
}
