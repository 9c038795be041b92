/*
 * Forwards a click on the attached view to toSkimTopic on TopicShowFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class TopicSkimClickListener implements View.OnClickListener {

    final TopicShowFragment_ fragment;

    TopicSkimClickListener(TopicShowFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toSkimTopic();
    }
}
