/*
 * Receives the version-check response for a CheckAppVersionTask and saves the download URL,
 * version code, MD5 and file size to preferences. FileDownloader and UpdateClickListener later
 * read those values. It then asks the owner to show the update notice. Error and failure responses
 * show a toast only when the task was created with a dialog, and onFinish closes that dialog.
 */
package com.lanvinex.flyapp.service.update;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.UpdateAppInfo;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class VersionCallback extends ApiCallbackAdapter {
	final CheckAppVersionTask owner;

	VersionCallback(CheckAppVersionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Result<Object> obj) {
		UpdateAppInfo data = obj.getVersionData();

		owner.updateInfo = data.getStrUpdateInfo();
		String str = data.getStrDownUrl();
		String code = data.getStrVersion();
		String md5 = data.getStrMD5();
		String size = data.getStrFileSize();

		LogUtil.debug("data", "code = " + code);
		LogUtil.debug("data", "strDownUrl = " + str);
		LogUtil.debug("data", "md55 = " + md5);
		LogUtil.debug("data", "check fileSize = " + size);

		// These values must be stored before showUpdateNotice runs, because the update button and
		// the downloader read them from preferences rather than from this response.
		UserPreferenceUtil.putString(owner.context, R.string.APP_UPDATE_NEXT_VERCODE, code);
		UserPreferenceUtil.putString(owner.context, R.string.APP_UPDATE_URL, str);
		UserPreferenceUtil.putString(owner.context, R.string.APP_UPDATE_MD5, md5);
		UserPreferenceUtil.putString(owner.context, R.string.APP_UPDATE_FILESIZE, size);
		owner.showUpdateNotice(code);

	}

	@Override
	public void onError(String msg) {
		super.onError(msg);
		if (owner.showDialog) {
			ToastUtil.show(owner.context, msg);
		}

	}

	@Override
	public void onCancel() {
		super.onCancel();
	}

	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		if (owner.showDialog) {
			ToastUtil.show(owner.context, msg);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// progressDialog is null when the task was built without a dialog or after release.
		if (owner.showDialog && owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
	}
}
