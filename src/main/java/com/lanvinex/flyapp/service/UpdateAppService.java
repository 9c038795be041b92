/*
 * Downloads an app update as a started service and hands the finished file to the system
 * installer. Each start reads the update URL, builds the target apk path under the external data
 * folder, sets up the custom notification and queues a DownloadRunnable on a shared executor. The
 * runnable creates the folder and file and builds one FileDownloader that later passes reuse, then
 * starts it. The downloader reports back through UpdateHandler, which updates notification id 0
 * and ends the service. Receivers registered in onCreate and removed in onDestroy pause or resume
 * that same downloader on button clicks and connectivity changes.
 */
package com.lanvinex.flyapp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.receiver.ConnectionChangeReceiver;
import com.lanvinex.flyapp.receiver.DeleteApkReceiver;
import com.lanvinex.flyapp.service.download.FileDownloader;
import com.lanvinex.flyapp.service.download.LoadInfo;
import com.lanvinex.flyapp.util.ImageFileUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.StoragePathUtil;

import java.io.File;
import java.io.IOException;

public class UpdateAppService extends Service {
	static String LOG_TAG = "DOWNLOAD_FILE";
	public static final String ACTION_BUTTON_CLICK = "com.notifications.intent.action.ButtonClick";
	public static String BUTTON_STATE_EXTRA = "button_statue";
	/**
	 * These are compared with downloader.state in the button receiver. The button intents built
	 * here also carry STATE_PAUSED as their extra, but that receiver never reads the extra.
	 */
	private static final int STATE_PAUSED = 2;
	private static final int STATE_RESUMED = 3;

	private String apkName;
	/**
	 * A string resource id from the start intent whose text begins the apk file name. A missing
	 * extra leaves 0, which is not a valid resource id.
	 */
	private int titleId = 0;
	/**
	 * Stays null when external storage was not mounted at the first start, and DownloadRunnable
	 * then reports code 0 instead of downloading.
	 */
	private File dataDir = null;
	File apkFile = null;
	NotificationManager notificationManager = null;
	/**
	 * downloadNotification only receives text through setLatestEventInfo, while notification
	 * carries the custom button and progress view. Most notify calls post notification under id 0;
	 * the error path posts downloadNotification under the same id.
	 */
	Notification downloadNotification = null;
	Notification notification;
	private DeleteApkReceiver deleteApkReceiver;
	private ConnectionChangeReceiver connectionReceiver;
	public ButtonBroadcastReceiver buttonReceiver;
	/**
	 * Built during construction, so the downloader's messages are handled on the thread that
	 * created the service.
	 */
	private Handler handler = new UpdateHandler(this);
	String updateUrl;
	/**
	 * Null until the first DownloadRunnable builds it, then reused by every later pass. Both
	 * receivers check for null before acting.
	 */
	FileDownloader downloader;
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Set only in onStartCommand, so setupNotification and updateButtonIcon depend on a start
	 * having happened first.
	 */
	Context context;

	@Override
	public IBinder onBind(Intent intent) {

		return null;

	}

	public UpdateAppService() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags,
			int startId) {
		LogUtil.debug("data", "start service");
		context = this;
		// The system passes a null intent when it restarts the service, and no download is queued
		// then.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		titleId = intent.getIntExtra("titleId", 0);
		updateUrl = UserPreferenceUtil.getString(this, R.string.APP_UPDATE_URL);
		// Without mounted storage, dataDir and apkFile keep their previous values, which are null
		// on a first start.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dataDir = new File(
					StoragePathUtil.getPicPath(context) + "/data");
			// The name is the title text plus the next version code; a title "App" with code 12
			// gives App12.apk.
			apkFile = new File(dataDir.getPath(),
					getResources().getString(titleId) + UserPreferenceUtil.getString(context, R.string.APP_UPDATE_NEXT_VERCODE) + ".apk");
			LogUtil.debug("data", "path = " + dataDir.getPath() + apkFile.getPath());
		}
		// This must run before the runnable, which posts notification through notificationManager.
		setupNotification();
		ImageFileUtil.getExecutor().execute(new DownloadRunnable());
		return super.onStartCommand(intent, flags, startId);
	}

	public void setupNotification() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new Notification(R.drawable.app_icon,
				context.getString(R.string.download), System.currentTimeMillis());
		downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;

		downloadNotification.icon = R.drawable.app_icon;

		notificationBuilder = new NotificationCompat.Builder(context);
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.view_custom_button); // create your custom layout
		
		// Request code 1 with flags 0 means later getBroadcast calls with an equal intent reuse
		// this PendingIntent.
		Intent active = new Intent(ACTION_BUTTON_CLICK);
		active.putExtra(BUTTON_STATE_EXTRA,
				STATE_PAUSED);

		PendingIntent activeIntent2 = PendingIntent.getBroadcast(this, 1, active, 0);
		contentView.setOnClickPendingIntent(R.id.download_btn, activeIntent2);
		contentView.setProgressBar(R.id.progress, 100, 0, false);
		contentView.setImageViewResource(R.id.download_btn, R.drawable.btn_pause);
		Intent notificationIntent = new Intent();
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notificationBuilder.setContent(contentView)
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				.setOngoing(true).setSmallIcon(R.drawable.app_icon);
		// Assigning FLAG_AUTO_CANCEL replaces every flag the builder set, including the ongoing
		// flag from setOngoing(true).
		notification = notificationBuilder.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
	}
	

	/**
	 * Hashes the downloaded file with SignUtil and compares the result with the stored expected
	 * MD5. An IOException while hashing reaches UpdateHandler, which then stops the service
	 * without installing.
	 */
	public boolean verifyMd5() throws IOException {
		boolean isEqual;
		if(SignUtil.fileMd5(apkFile).equals(UserPreferenceUtil.getString(context, R.string.APP_UPDATE_MD5))){
			isEqual = true;
			LogUtil.error("", "md5一致");
		}else{
			isEqual = false;
			LogUtil.error("", "md5不同");
		}
		return isEqual;
	}

	public class DownloadRunnable implements Runnable{
		/**
		 * The message is obtained when the runnable is constructed. Each failure path fills it
		 * with code 0 and sends it once, then returns.
		 */
		Message msg = handler.obtainMessage();
		@Override
		public void run() {
			if (dataDir == null) {
				msg.what = 0;
				handler.sendMessage(msg);
				return;
			}
			if (!dataDir.exists()) {
				dataDir.mkdirs();
			}
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					msg.what = 0;
					handler.sendMessage(msg);
					return;
				}
			}
			// Reusing the downloader keeps its state and record across pause, resume and reconnect
			// passes.
			if (downloader == null) {
				downloader = new FileDownloader(updateUrl, context, handler, apkFile);
			}

			LoadInfo loadInfo = null;
			try {
				// If preparing fails, the error is reported as code 0, which deletes the file and
				// stops the service.
				loadInfo = downloader.prepareLoadInfo();
			} catch (IOException e) {
				e.printStackTrace();
				msg.what = 0;
				handler.sendMessage(msg);
				return;
			}
			// Only downloadNotification gets the percent text, but the custom notification is the
			// one posted.
			downloadNotification
					.setLatestEventInfo(
							context,
							getApplicationContext().getResources()
									.getString(R.string.app_name),
							loadInfo.getPercent() + "%", null);
			notificationManager.notify(0, notification);

			// From here on, progress and completion arrive as handler messages.
			downloader.start2();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Both handlers keep a reference to this service and read its package-private fields.
		deleteApkReceiver = new DeleteApkReceiver(this,new ApkReplaceHandler(this));
		connectionReceiver = new ConnectionChangeReceiver(this,new ConnectionChangeHandler(this));

		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("android.intent.action.PACKAGE_REPLACED");
		filter1.addAction("android.intent.action.PACKAGE_ADDED");
		filter1.addAction("android.intent.action.PACKAGE_REMOVED");
		// Package broadcasts carry "package:" data; a filter without the scheme never matches them.
		filter1.addDataScheme("package");
		// The highest priority asks for this receiver to be delivered ahead of others for ordered
		// package broadcasts.
		filter1.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(deleteApkReceiver, filter1);

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.registerReceiver(connectionReceiver, filter2);

		registerButtonReceiver();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// All three receivers come from onCreate, so each registration here has a matching
		// removal.
		unregisterReceiver(deleteApkReceiver);
		unregisterReceiver(connectionReceiver);
		unregisterReceiver(buttonReceiver);
	}

	public void registerButtonReceiver() {
		buttonReceiver = new ButtonBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_BUTTON_CLICK);
		
		registerReceiver(buttonReceiver, intentFilter);		
	}
	/**
	 * Replaces the notification's view with a fresh layout: true shows btn_play, false shows
	 * btn_pause. No progress value is set on the new view, so the bar shows the layout's own value
	 * until the next progress message.
	 */
	public void updateButtonIcon(boolean pause){
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.view_custom_button); // create your custom layout
		if (pause) {
			contentView.setImageViewResource(R.id.download_btn, R.drawable.btn_play);
		} else{
			contentView.setImageViewResource(R.id.download_btn, R.drawable.btn_pause);
		}
		Intent active = new Intent(ACTION_BUTTON_CLICK);
		active.putExtra(BUTTON_STATE_EXTRA,
				STATE_PAUSED);

		PendingIntent activeIntent2 = PendingIntent.getBroadcast(context, 1, active, 0);
		contentView.setOnClickPendingIntent(R.id.download_btn, activeIntent2);
		notification.contentView = contentView;
		notificationManager.notify(0, notification);
	}
	public class ButtonBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A click toggles by the downloader's current state. At STATE_PAUSED it stops the
			// download and shows play; at STATE_RESUMED it shows pause and queues another pass on
			// the same downloader. Any other state is ignored.
			if(intent.getAction().equals(ACTION_BUTTON_CLICK) && downloader != null){
				if( downloader.state == STATE_PAUSED ){
					updateButtonIcon(true);
					downloader.notifyStopped();
				}else if(downloader.state == STATE_RESUMED){
					updateButtonIcon(false);
					ImageFileUtil.getExecutor().execute(new DownloadRunnable());
				}

			}
		}
		
	}
}
