package com.lanvinex.flyapp.activity.impl;

import android.view.View;

import com.lanvinex.flyapp.R;

class TopBarVisibilityUpdater implements Runnable {
    final WebViewShareActivity host;
    final String visibilityFlag;

    TopBarVisibilityUpdater(WebViewShareActivity host, String visibilityFlag) {
        this.host = host;
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    public void run() {
        // A flag of "0" shows the bar and any other number hides it; non-numeric text leaves it
        // as it is.
        try {
            this.host.findViewById(R.id.wv_top_bar).setVisibility(Integer.parseInt(this.visibilityFlag) == 0 ? View.VISIBLE : View.GONE);
        } catch (NumberFormatException e) {
            // Not a number: keep the current visibility.
        }
    }
}
