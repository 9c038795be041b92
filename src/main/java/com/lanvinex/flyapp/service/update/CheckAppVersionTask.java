/*
 * Asks the server whether a newer app version exists and, through VersionCallback, decides whether
 * to show an update dialog. checkVersion sends the installed versionCode asynchronously. The
 * callback stores the update details in preferences and calls showUpdateNotice. That dialog's
 * buttons are handled by UpdateClickListener and NoticeCancelListener, which read this object's
 * package-private fields. A counter in preferences limits how often the dialog appears after the
 * user declines.
 */
package com.lanvinex.flyapp.service.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

public class CheckAppVersionTask {
	private static String TAG = "CheckAppVersionTask";
	/**
	 * VersionCallback reads this to decide whether to show toasts and dismiss the loading dialog.
	 */
	boolean showDialog = false;
	LoadingDialog progressDialog;
	Context context;
	SharedPreferences prefs;
	String updateInfo;

	public CheckAppVersionTask(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences(context.getString(R.string.FlyApp), Context.MODE_PRIVATE);

	}

	public CheckAppVersionTask(Context context, boolean ifShowDialog) {
		this.context = context;
		prefs = context.getSharedPreferences(context.getString(R.string.FlyApp), Context.MODE_PRIVATE);
		showDialog = ifShowDialog;
		if (ifShowDialog)
			progressDialog = new LoadingDialog(context);
	}

	public void checkVersion() {

		if (showDialog) {
			progressDialog.show();
		}

		int code = 0;
		try {
			// If the lookup fails, the code stays 0 and is still sent.
			code = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			LogUtil.error("data", "e = " + e.getMessage());
		}
		LogUtil.debug("data", "versionCode = " + code);

		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("nVersionCode", String.valueOf(code));

		ApiClient.sendAsync(context, "Personal.detectversion", params, new VersionCallback(this));
	}

	public void showUpdateNotice(String fullName) {
		// Falls back to the app-wide context when release has cleared it, and rebuilds prefs the
		// same way.
		if (context == null)
			context = AppContextHolder.getInstance().getContext();

		if (context != null) {// check again
			if (prefs == null)
				prefs = context.getSharedPreferences(context.getString(R.string.FlyApp), Context.MODE_PRIVATE);
			// A missing counter defaults to 5, so the first notice is shown. After "next time"
			// sets it to 1, the next four checks only raise it (2, 3, 4, 5), and the check after
			// that shows the dialog again. Showing the dialog does not reset the counter.
			int cancleTimes = prefs.getInt(context.getResources().getString(R.string.APP_UPDATE_NOTICE_TIMES), 5);
			LogUtil.debug("data", "cancleTimes" + cancleTimes);
			if (cancleTimes >= 5) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(R.string.main_update_tips).setMessage(updateInfo).setPositiveButton(R.string.main_update_now, new UpdateClickListener(this))
						.setNegativeButton(R.string.main_update_next, new NoticeCancelListener(this));
				AlertDialog dialog = builder.create();
				dialog.show();

			} else {
				cancleTimes++;
				prefs.edit().putInt(context.getResources().getString(R.string.APP_UPDATE_NOTICE_TIMES), cancleTimes).apply();
			}
		}
	}

	/**
	 * Drops references so that a pending callback does not keep the context alive;
	 * showUpdateNotice can recover context and prefs afterwards.
	 */
	public void release() {
		context = null;
		updateInfo = null;
		prefs = null;
		progressDialog = null;
	}
}
