/*
 * Lazily created singleton around the XG push SDK. init must run first, because it stores the
 * context that enablePushService and setPushTag depend on. Both of those methods silently do
 * nothing while the context is null. setPushTag posts the current user id and the XG device token
 * to the server's Push.init call, with device and platform type 0, and ignores the reply.
 */
package com.lanvinex.flyapp.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;

import java.io.Serializable;
import java.util.TreeMap;

public class PushManager {
	private PushManager() {
	}

	private static PushManager pushManage;
	/**
	 * Static, so it is shared by every caller of getInstance and replaced by each init call.
	 */
	private static Context context;

	public static PushManager getInstance() {
		if (pushManage == null) {
			// Checks again inside the lock so that two threads racing here create only one
			// instance.
			synchronized (PushManager.class) {
				if (pushManage == null) {
					pushManage = new PushManager();
				}
			}
		}
		return pushManage;
	}

	public void init(Context ctx) {
		context = ctx;
		XGPushConfig.enableDebug(context, false);
	}

	public void enablePushService(boolean enable) {
		if (context != null) {
			if (enable) {
				// Enabling goes through registerPush with the application context; disabling calls
				// enableService with false.
				XGPushManager.registerPush(context.getApplicationContext());
			} else {
				XGPushManager.enableService(context, enable);
			}
		}
	}

	public void setPushTag() {
		if (context != null) {
			String nUserID = String.valueOf(FlyApp.getUserId(context));
			String nPushID = XGPushConfig.getToken(context);
			int nDeviceType = 0;
			int nPlatformType = 0;
			postTag(nUserID, nPushID, nDeviceType, nPlatformType);
		}
	}

	private void postTag(String nUserID, String nPushID, int nDeviceType, int nPlatformType) {
		// The TreeMap keeps the request parameters ordered by key name.
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("nUserID", nUserID);
		params.put("nPushID", nPushID);
		params.put("nDeviceType", nDeviceType);
		params.put("nPlatformType", nPlatformType);

		HttpRequest.AsyncHttpRequest(context, "Push.init", params, new AsyncHttpResponseListener() {
			@Override
			public void onSuccess(Result<Object> result) {
			}
		});
	}

}
