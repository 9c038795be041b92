/*
 * Handles the server's reply about a patch bundle and decides whether to download the patch. The
 * reply data is saved on the activity as JSON text, and a BundleInfo is parsed back from that
 * text. A download starts only when all three conditions hold: the bundle's version code is above
 * MainActivity.maxVersion, its version name equals the installed app's, and the file is at most 5
 * MB or Wi-Fi is connected.
 */
package app.main;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.httprequest.Result;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;

import app.http.SimpleRequestCallback;
import app.util.GatedLog;

public class BundleInfoCallback extends SimpleRequestCallback<BundleInfo> {

	public final MainActivity activity;

	public BundleInfoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Result<BundleInfo> result) {
		if (result == null) {
			return;
		}
		// The data is serialized and then parsed back, so the BundleInfo kept on the activity is
		// the one derived from the stored patch-info string.
		MainActivity.setPatchInfo(this.activity, JSON.toJSONString(result.getData()));
		MainActivity.setBundleInfo(this.activity, JSON.parseObject(MainActivity.getPatchInfo(this.activity), BundleInfo.class));

		// A missing bundle or version code ends handling here, before patchCode is touched.
		if (MainActivity.getBundleInfo(this.activity) == null || MainActivity.getBundleInfo(this.activity).getVersioncode() == null) {
			return;
		}
		MainActivity.patchCode = Integer.valueOf(MainActivity.getBundleInfo(this.activity).getVersioncode());
		GatedLog.debug("BundleInfo", "url: " + MainActivity.getBundleInfo(this.activity).getPatchUrl());
			GatedLog.debug("MainAcitity", "checkPath:" + this.activity.getDownloadPath(MainActivity.getBundleInfo(this.activity).getPatchUrl()));

			if (MainActivity.maxVersion < MainActivity.patchCode) {
				// 同一个versionName 内
				if (TextUtils.equals(MainApplication.getVersionName(MainActivity.getInstance()), MainActivity.getBundleInfo(this.activity).getVersionname())) {
					// 文件大小 WIFI网络 环境判断
					if (MainActivity.getBundleInfo(this.activity).getFile_length() > 5 * 1024 * 1024 && !this.activity.isWifiConnected()) {
						// Example: a 6 MB file is 6,291,456 bytes, above the 5,242,880-byte limit,
						// so on mobile data it returns here without downloading.
						return;
					}
					this.activity.downloadFile(MainActivity.getBundleInfo(this.activity).getPatchUrl());
				}
			}
	}

	@Override
	public void onStringResult(String result) {

	}

	@Override
	public void onError(int code, String message) {

	}

}
