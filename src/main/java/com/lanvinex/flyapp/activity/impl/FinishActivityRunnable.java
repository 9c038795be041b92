/*
 * When run, finishes the given web view host; it holds nothing but that host.
 */
package com.lanvinex.flyapp.activity.impl;

class FinishActivityRunnable implements Runnable {
    final WebViewShareActivity host;

    FinishActivityRunnable(WebViewShareActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.finish();
    }
}
