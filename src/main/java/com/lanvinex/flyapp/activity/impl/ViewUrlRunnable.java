/*
 * Opens the stored URL with an ACTION_VIEW intent started from the web view host, so the system
 * chooses the app that handles it.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.net.Uri;

class ViewUrlRunnable implements Runnable {
    final WebViewShareActivity host;
    final String url;

    ViewUrlRunnable(WebViewShareActivity host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        Uri uri = Uri.parse(this.url.toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        this.host.startActivity(intent);
    }
}
