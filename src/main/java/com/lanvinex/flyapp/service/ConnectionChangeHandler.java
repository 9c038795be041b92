/*
 * Pauses and resumes the update download when the network drops or returns, changing the
 * notification's button icon and stopping the service's shared downloader or queuing a new
 * download pass for it.
 */
package com.lanvinex.flyapp.service;

import com.lanvinex.flyapp.receiver.ConnectionChangeReceiver;
import com.lanvinex.flyapp.util.ImageFileUtil;

class ConnectionChangeHandler implements ConnectionChangeReceiver.Listener{
    final UpdateAppService service;

    ConnectionChangeHandler(UpdateAppService service) {
        this.service = service;
    }

    @Override
    public void onDisconnected() {
        if (service.downloader != null) {
			service.updateButtonIcon(true);
            service.downloader.notifyStopped();
        }
    }

    @Override
    public void onConnected() {
        // With no downloader yet, nothing has started, so a reconnect does nothing.
        if (service.downloader != null) {
            service.updateButtonIcon(false);
            ImageFileUtil.getExecutor().execute(service.new DownloadRunnable());
        }
    }
}
