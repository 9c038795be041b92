/*
 * Receives the user profile fetched after authorization, turns it into a User through
 * SociaLoginImpl.createUser and passes it to sendLoginInfo for upload. A non-200 status, a null
 * map, or a RuntimeException while building the User ends the login with UN_LOGIN and a failure
 * callback.
 */
package com.lanvinex.flyapp.sociallogin.impl;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.lanvinex.flyapp.model.User;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.Map;
import java.util.Set;

class PlatformInfoListener implements SocializeListeners.UMDataListener {
	final SociaLoginImpl loginImpl;
	final String uid;
	final SHARE_MEDIA media;

	PlatformInfoListener(SociaLoginImpl loginImpl, String uid, SHARE_MEDIA media) {
		this.loginImpl = loginImpl;
		this.uid = uid;
		this.media = media;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				sb.append(key + "=" + info.get(key).toString() + "\r\n");
			}
			LogUtil.verbose("Social", info.toString());
			if (loginImpl.callback != null) {
				loginImpl.callback.onInfoReceived();
			}
			// The uid from authorization is added to the profile map under this key because
			// buildUser reads the user id from there.
			info.put("zun1UserId", uid);
			final User user;
			try {
				user = SociaLoginImpl.createUser(loginImpl, this.media, info);
			} catch (RuntimeException e) {
				SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
				if (loginImpl.callback != null) {
					loginImpl.callback.onLoginFailure("createUser: " + e);
				}
				return;
			}
			SociaLoginImpl.sendLoginInfo(loginImpl, user);
		} else {
			SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
			if (loginImpl.callback != null) {
				loginImpl.callback.onLoginFailure("getPlatformInfo: status is " + status);
			}
		}
	}
}
