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
        // leaves it as it is.
        try {
            this.host.topBarRightButton.setVisibility(Integer.parseInt(this.visibilityFlag) == 0 ? View.VISIBLE : View.GONE);
        } catch (NumberFormatException e) {
            // Not a number: keep the current visibility.
        }
    }
}
