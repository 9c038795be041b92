/*
 * Handles the result of a platform authorization started by SociaLoginImpl.loginWithCallback. A
 * completed authorization with a non-empty uid hands off to fetchUserInfo, which continues the
 * chain through PlatformInfoListener. Error, cancel or a missing uid reset the shared static login
 * state to UN_LOGIN and report failure to the callback stored on the SociaLoginImpl instance.
 */
package com.lanvinex.flyapp.sociallogin.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.sociallogin.LoginCallback;
import com.lanvinex.flyapp.util.LogUtil;

class AuthListener implements SocializeListeners.UMAuthListener {
	final SociaLoginImpl loginImpl;
	final SHARE_MEDIA media;
	final LoginCallback callback;

	AuthListener(SociaLoginImpl loginImpl, SHARE_MEDIA media, LoginCallback callback) {
		this.loginImpl = loginImpl;
		this.media = media;
		this.callback = callback;
	}

	@Override
	public void onError(SocializeException error, SHARE_MEDIA platform) {
		// Resetting to UN_LOGIN is needed so that a later loginWithCallback is not ignored as
		// still in progress.
		SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
		if (this.loginImpl.callback != null) {
			this.loginImpl.callback.onLoginFailure(error.getMessage());
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
		Toast.makeText(this.loginImpl.context, loginImpl.context.getString(R.string.Authorization_cancel), Toast.LENGTH_SHORT).show();
		if (loginImpl.callback != null) {
			loginImpl.callback.onLoginFailure("auth is cancel");
		}
	}

	@Override
	public void onComplete(final Bundle value, SHARE_MEDIA platform) {
		// A null bundle and an empty uid are treated alike, as an authorization error.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			final String uid = value.getString("uid");
			LogUtil.verbose("SocialU", uid);
			loginImpl.fetchUserInfo(loginImpl.context, this.media, uid, this.callback);
		} else {
			Toast.makeText(loginImpl.context, loginImpl.context.getString(R.string.Authorization_error), Toast.LENGTH_SHORT).show();
			SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
			if (loginImpl.callback != null) {
				loginImpl.callback.onLoginFailure(loginImpl.context.getString(R.string.Authorization_error));
			}
		}
	}

	/**
	 * Nothing to do when authorization begins; loginWithCallback has already set the state to
	 * LOGIN_ING.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {

	}
}
