/*
 * Asks the server whether a newer build exists, sending the installed versionCode, then stores the
 * returned version, download URL, MD5 and file size in shared preferences. Downloader.init later
 * reads that file size. The network callback calls Update, which uses a counter to decide whether
 * to show the update dialog. An optional loading dialog is shown at the start and dismissed in
 * onFinish. cancelTask nulls the context so late callbacks return early.
 */
package com.lanvinex.flyapp.service.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.UpdateAppInfo;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.service.UpdateAppService;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

public class CheckAppVersionTask {

	private static String TAG = "CheckAppVersionTask";

	private Context mContext;

	private String strUpdateInfo;

	private SharedPreferences preferences;

	/**
	 * Controls both the loading dialog and whether failure and error messages are shown as toasts.
	 */
	private boolean isHaveLoading = false;

	private LoadingDialog loadingDialog;

	public CheckAppVersionTask(Context context) {
		this.mContext = context;
		preferences = mContext.getSharedPreferences(
				mContext.getString(R.string.FlyApp), 0);
	}

	/**
	 * 可选显示loading
	 * 
	 * @param context
	 * @param isHaveLoading
	 */
	public CheckAppVersionTask(Context context, boolean isHaveLoading) {
		this.mContext = context;
		preferences = mContext.getSharedPreferences(
				mContext.getString(R.string.FlyApp), 0);
		this.isHaveLoading = isHaveLoading;
		if (isHaveLoading) {
			loadingDialog = new LoadingDialog(mContext);
		}
	}

	public void getVersionTask() {
		if (isHaveLoading) {
			loadingDialog.show();
		}
		// If the package lookup fails, 0 is sent as the installed version.
		int versionCode = 0;
		/** 版本检测接口:Personal.detectversion **/
		try {
			PackageManager packageManager = mContext.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(mContext
					.getApplicationContext().getPackageName(), 0);
			versionCode = packInfo.versionCode;// 清单文件中的versionCode
		} catch (Exception e) {
			LogUtil.error("data", "e = " + e.getMessage());
		}
		LogUtil.debug("data", "versionCode = " + versionCode);
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		treeMap.put("nVersionCode", String.valueOf(versionCode));
		HttpRequest.AsyncHttpRequest(mContext, "Personal.detectversion",
				treeMap, new AsyncHttpResponseListener() {
					@Override
					public void onSuccess(Result<Object> result) {
						// Guards against a response that arrives after cancelTask has cleared the
						// context.
						if (mContext == null) {
							return;
						}

						UpdateAppInfo data = result.getVersionData();

						 strUpdateInfo = data.getStrUpdateInfo();
						String strDownUrl = data.getStrDownUrl();
						String code = data.getStrVersion();
						String md5 = data.getStrMD5();
						String fileSize = data.getStrFileSize();
						LogUtil.debug("data", "code = " + code);
						LogUtil.debug("data", "strDownUrl = " + strDownUrl);
						LogUtil.debug("data", "md55 = " + md5);
						LogUtil.debug("data", "check fileSize = " + fileSize);

						// Saved before Update runs, because the "update now" button reads the next
						// version code back from preferences.
						SharedPreferencesUtil.editString(mContext,
								R.string.APP_UPDATE_NEXT_VERCODE, code);
						SharedPreferencesUtil.editString(mContext,
								R.string.APP_UPDATE_URL, strDownUrl);
						SharedPreferencesUtil.editString(mContext,
								R.string.APP_UPDATE_MD5, md5);
						SharedPreferencesUtil.editString(mContext,
								R.string.APP_UPDATE_FILESIZE, fileSize);
						Update(code);
					}

					@Override
					public void onFailure(String failureMsg) {
						super.onFailure(failureMsg);
						// Toasts only when the check is visible to the user and the task has not
						// been cancelled.
						if (isHaveLoading && mContext != null) {
							ToastUtil.showToastShort(mContext, failureMsg);
						}
					}

					@Override
					public void onCancel() {
						super.onCancel();
					}

					@Override
					public void onError(int statusCode, String errorMsg) {
						super.onError(statusCode, errorMsg);
						if (isHaveLoading && mContext != null) {
							ToastUtil.showToastShort(mContext, errorMsg);
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (isHaveLoading && loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});

	}

	/**
	 * The counter defaults to 5 when missing, so the first check shows the dialog. "Next time"
	 * sets it to 1, and each later check without a dialog adds one (2, 3, 4, 5), so the fifth
	 * check after dismissal shows the dialog again. "Update now" leaves the counter unchanged.
	 */
	public void Update(final String code) {
		int cancleTimes = preferences.getInt(
				mContext.getResources().getString(R.string.APP_UPDATE_NOTICE_TIMES), 5);
		LogUtil.debug("data", "cancleTimes" + cancleTimes);
		if (cancleTimes >= 5) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
			alert.setTitle(R.string.main_update_tips)
					.setMessage(strUpdateInfo)
					.setPositiveButton(R.string.main_update_now,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Starts the update service with the app-name resource and the
									// stored next version code.
									Intent updateIntent = new Intent(mContext,
											UpdateAppService.class);
									updateIntent.putExtra("titleId",
											R.string.app_name);
									updateIntent.putExtra(
											"code",
											SharedPreferencesUtil.getString(
													mContext,
													R.string.APP_UPDATE_NEXT_VERCODE));
									mContext.startService(updateIntent);
								}
							})
					.setNegativeButton(R.string.main_update_next,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									preferences
											.edit()
											.putInt(mContext.getResources()
													.getString(R.string.APP_UPDATE_NOTICE_TIMES),
													1).apply();
								}
							});
			alert.create().show();
		} else {
			cancleTimes++;
			preferences
					.edit()
					.putInt(mContext.getResources().getString(
							R.string.APP_UPDATE_NOTICE_TIMES), cancleTimes)
					.apply();

		}
	}

	/**
	 * Dismisses the loading dialog and drops all references; callbacks that arrive later check
	 * mContext and return.
	 */
	public void cancelTask() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		mContext = null;
		strUpdateInfo = null;
		preferences = null;
		loadingDialog = null;

	}
}
