/*
 * Turns the downloader's message codes into notification changes and the end of the update run. On
 * failure it shows the retry text, removes the partial apk and its record, and stops the service.
 * On completion it checks the MD5 and either opens the installer or deletes the file, then stops.
 * Progress rebuilds the custom view with the bar and percent, a start sets the opening text, and a
 * pause swaps in the play icon. Every notice uses id 0, so each one replaces the last.
 */
package com.lanvinex.flyapp.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

// 0: error, 1: finished, 2: progress, 3: started, 4: paused
class UpdateHandler extends Handler{
    /**
     * Holds the latest progress map, read by the keys "persent" and "persents" exactly as spelled.
     */
    HashMap<String,String> progressData ;
    final UpdateAppService service;

    UpdateHandler(UpdateAppService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, 0);
                service.downloadNotification.setLatestEventInfo(service, service.getApplicationContext().getResources().getString(R.string.app_name),
                        service.context.getString(R.string.download_error_download_again), null);

                service.notificationManager.notify(0, service.downloadNotification);
                // Removing the partial file and the record keyed by its name makes the next
                // attempt begin from an empty file.
                if(service.apkFile!=null)service.apkFile.delete();
                if(service.downloader!=null)service.downloader.deleteRecord(service.apkFile.getName());
                service.stopSelf();
                break;
            case 1:
                LogUtil.debug(UpdateAppService.LOG_TAG, "自动安装新版本" + service.apkFile.getName());
                try {
                    if(service.verifyMd5()){
                        service.downloadNotification.setLatestEventInfo(service.context, service.getApplicationContext().getResources().getString(R.string.app_name),
                                service.context.getString(R.string.download_success), null);
                        // cancelAll clears the notice just posted, so nothing is left showing when
                        // the installer opens.
                        service.notificationManager.notify(0, service.notification);
                        service.notificationManager.cancelAll();
                        Intent installIntent = new Intent();
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent.setAction(Intent.ACTION_VIEW);

                        // A file Uri with the package-archive MIME type asks the system to open
                        // the apk in its installer.
                        installIntent.setDataAndType(Uri.fromFile(service.apkFile), "application/vnd.android.package-archive");
                        service.startActivity(installIntent);
                        service.downloader.deleteRecord(service.apkFile.getName());
                   }else{
                        service.downloadNotification.setLatestEventInfo(service.context, service.getApplicationContext().getResources().getString(R.string.app_name),
                                service.context.getString(R.string.download_error), null);
                        service.notificationManager.notify(0, service.notification);
                        // On an MD5 mismatch only the file is deleted; the download record is left
                        // in place.
                        service.apkFile.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The service stops after every outcome, including an IOException during hashing.
                service.stopSelf();
                break;
            case 2:
                // The sender must put a HashMap<String,String> in obj; any other type fails this
                // cast.
                progressData = (HashMap<String, String>) msg.obj;
                service.downloadNotification.setLatestEventInfo(service.context, service.getApplicationContext().getResources().getString(R.string.app_name),
                        progressData.get("persent"), null);
                RemoteViews contentView = new RemoteViews(service.context.getPackageName(),
						R.layout.view_custom_button); // create your custom layout

                Intent notificationIntent = new Intent(UpdateAppService.ACTION_BUTTON_CLICK);
                // The extra value 2 equals STATE_PAUSED, matching the intent built in the service.
                notificationIntent.putExtra(UpdateAppService.BUTTON_STATE_EXTRA,
                        2);

                PendingIntent notIntent2 = PendingIntent.getBroadcast(service.context, 1, notificationIntent, 0);
                contentView.setOnClickPendingIntent(R.id.download_btn, notIntent2);
                contentView.setImageViewResource(R.id.download_btn, R.drawable.btn_pause);
                service.notification.contentView = contentView;
                // The value must be an integer string, otherwise Integer.valueOf throws. For
                // example, "42" sets the bar to 42 of 100 and the text to 42%.
                service.notification.contentView.setProgressBar(R.id.progress, 100, Integer.valueOf(progressData.get("persents")), false);
                service.notification.contentView.setTextViewText(R.id.text, progressData.get("persents") +  "%");

                service.notificationManager.notify(0, service.notification);
                break;
            case 3:
                service.downloadNotification.tickerText = service.context.getString(R.string.download_begin);
                service.downloadNotification.setLatestEventInfo(service.context, service.getApplicationContext().getResources().getString(R.string.app_name),
                        "0%", null);
                // The ticker and text go to downloadNotification, but the custom notification is
                // what gets posted.
                service.notificationManager.notify(0, service.notification);
                break;
            case 4:
                 // Only the icon changes here; the downloader's state and the file stay as they
                 // are.
                 service.updateButtonIcon(true);
                 break;
             default:

                // Any unknown code ends the service.
                service.stopSelf();
        }
    }
}
