/*
 * Forwards a tap on the send button to setTv_send on the generated recommend job detail fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment_ fragment;

    SendButtonClickListener(RecommendJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setTv_send();
    }
}
