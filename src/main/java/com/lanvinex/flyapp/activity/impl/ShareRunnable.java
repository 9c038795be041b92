/*
 * Builds one share entry from the stored title, link and description, queues it on the host's
 * pendingShares, then shows the host's share dialog.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.view.ShareDialog;

class ShareRunnable implements Runnable {
    final WebViewShareActivity host;
    final String title;
    final String link;
    final String description;

    ShareRunnable(WebViewShareActivity host, String title, String link, String description) {
        this.host = host;
        this.title = title;
        this.link = link;
        this.description = description;
    }

    @Override
    public void run() {
        WebViewShareActivity.ShareInfo shareInfo = new WebViewShareActivity.ShareInfo();
        shareInfo.title = this.title;
        shareInfo.link = this.link;
        shareInfo.description = this.description;
        this.host.pendingShares.offer(shareInfo);
        // The dialog and its click listener are created on the first run and reused after that,
        // while each run still adds one more entry to the queue.
        if (this.host.shareDialog == null) {
            this.host.shareClickListener = this.host.new ShareClickListener();
            this.host.shareDialog = new ShareDialog(this.host, this.host.shareClickListener);
        }

        this.host.shareDialog.show();
    }
}
