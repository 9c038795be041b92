package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class WebViewVisibilityUpdater implements Runnable {
    final WebViewShareActivity host;
    final String visibilityFlag;

    WebViewVisibilityUpdater(WebViewShareActivity host, String visibilityFlag) {
        this.host = host;
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    public void run() {
        // Same rule for the right button: "0" shows it, other numbers hide it, non-numeric text
        // throws.
        this.host.topBarRightButton.setVisibility(Integer.parseInt(this.visibilityFlag) == 0 ? View.VISIBLE : View.GONE);
    }
}
