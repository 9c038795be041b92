/*
 * When run, hands the stored URL to UrlRouter.openUrl together with the web view host, and does
 * nothing else itself.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.util.link.UrlRouter;

class OpenUrlRunnable implements Runnable {
    final WebViewShareActivity host;
    final String url;

    OpenUrlRunnable(WebViewShareActivity host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        UrlRouter.openUrl(this.host, this.url);
    }
}
