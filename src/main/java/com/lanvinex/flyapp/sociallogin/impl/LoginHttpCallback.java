/*
 * Receives the server's answer to the open-login request sent by SociaLoginImpl.uploadLoginInfo,
 * the last step of the login chain. An nFlag of 1 marks the user logged in, both in the shared
 * static state and in a persisted preference, and stores the session tokens and clock offset. Any
 * other flag, a network error or a failure returns the state to UN_LOGIN.
 */
package com.lanvinex.flyapp.sociallogin.impl;

import android.content.Context;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

class LoginHttpCallback extends ApiCallbackAdapter {
	final SociaLoginImpl loginImpl;

	LoginHttpCallback(SociaLoginImpl loginImpl) {
		this.loginImpl = loginImpl;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		Data data = null;
		if (result.getnFlag() == 1) {
			data = result.getData();
			LogUtil.verbose("socialImpl", data.toString());

			SociaLoginImpl.loginState = SociaLoginImpl.LoginState.LOGIN_ED;
			UserPreferenceUtil.putBoolean(this.loginImpl.context, R.string.social_login_state, true);
			// 服务器时间与本地时间的差值(秒)
			final long timeDiff = data.getnTime() - System.currentTimeMillis() / 1000;
			loginImpl.context.getSharedPreferences(loginImpl.context.getString(R.string.FlyApp), Context.MODE_PRIVATE).edit()
					.putLong(loginImpl.context.getString(R.string.FlyApp_nTime), timeDiff)
					.putString(loginImpl.context.getString(R.string.FlyApp_strToken), data.getStrToken())
					.putString(loginImpl.context.getString(R.string.FlyApp_nTokenID), data.getnTokenID())
					.putString(loginImpl.context.getString(R.string.FlyApp_strCoreToken), data.getStrCoreToken())
					.apply();
		} else {
			SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
		}
		// This runs for any nFlag, so the callback gets onLoginSuccess with null data when the
		// server rejects the login.
		if (loginImpl.callback != null) {
			loginImpl.callback.onLoginSuccess(data);
		}
	}

	@Override
	public void onError(String message) {
		LogUtil.verbose("socialImpl", message);
		SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
		if (loginImpl.callback != null) {
			loginImpl.callback.onLoginFailure("AsyncHttp:" + message);
		}
	}

	@Override
	public void onFailure(int statusCode, String content) {
		LogUtil.verbose("socialImpl", content);
		SociaLoginImpl.loginState = SociaLoginImpl.LoginState.UN_LOGIN;
		if (loginImpl.callback != null) {
			loginImpl.callback.onLoginFailure("AsyncHttp:" + content);
		}
	}
}
