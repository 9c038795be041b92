/*
 * When run, puts the stored title into the host's top-bar title view and makes that view visible,
 * replacing any earlier text.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

class ShareTitleUpdater implements Runnable {
    final WebViewShareActivity host;
    final String title;

    ShareTitleUpdater(WebViewShareActivity host, String title) {
        this.host = host;
        this.title = title;
    }

    @Override
    public void run() {
        TextView titleView = (TextView) this.host.findView(R.id.tv_top_bar_title);
        titleView.setText(this.title);
        titleView.setVisibility(View.VISIBLE);
    }
}
