/*
 * Receives progress, success data or a failure message from social login.
 */
package com.lanvinex.flyapp.sociallogin;

import com.lanvinex.flyapp.model.Data;

public interface LoginCallback {
	void onInfoReceived();

	void onLoginSuccess(Data data);

	void onLoginFailure(String message);
}
