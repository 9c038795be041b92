/*
 * Drives social login through the Umeng social SDK in three asynchronous steps: OAuth
 * authorization (AuthListener), profile fetch (PlatformInfoListener), then upload to the app
 * server (LoginHttpCallback). The listeners reach back into this instance for its context and
 * callback. Every listener writes the static loginState, which all instances share.
 * loginWithCallback must be the entry point, since it stores the callback and sets the LOGIN_ING
 * state that the later steps rely on.
 */
package com.lanvinex.flyapp.sociallogin.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.User;
import com.lanvinex.flyapp.sociallogin.LoginCallback;
import com.lanvinex.flyapp.sociallogin.SocialLoginService;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SociaLoginImpl implements SocialLoginService {

	/**
	 * Because this is static, a login in progress in one instance blocks loginWithCallback on
	 * every other instance until a listener resets it.
	 */
	static transient LoginState loginState = LoginState.UN_LOGIN;
	Context context;
	LoginCallback callback;
	private UMSocialService socialService;

	/**
	 * These package-level bridges let the listener classes call the private buildUser and
	 * uploadLoginInfo.
	 */
	static User createUser(SociaLoginImpl impl, SHARE_MEDIA platform, Map<String, Object> info) {
		return impl.buildUser(platform, info);
	}

	static void sendLoginInfo(SociaLoginImpl impl, User user) {
		impl.uploadLoginInfo(user);
	}

	/**
	 * The context is cast to Activity for the QQ handler, so it must be an Activity or
	 * construction throws ClassCastException.
	 */
	public SociaLoginImpl(Context context) {
		this.context = context;
		this.socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
		// 配置新浪微博授权
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		// 配置QQ授权
		UMQQSsoHandler qQSsoHandler = new UMQQSsoHandler((Activity) context, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qQSsoHandler.addToSocialSDK();
		// 配置微信授权
		UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
	}

	@Override
	public synchronized void loginWithCallback(SHARE_MEDIA platform, final LoginCallback loginCallback) {
		// A call made while another login is LOGIN_ING is dropped without invoking its callback;
		// LOGIN_ED and UN_LOGIN both allow a new login.
		if (loginState != LoginState.LOGIN_ING) {
			loginState = LoginState.LOGIN_ING;
			callback = loginCallback;
			this.socialService.doOauthVerify(context, platform, new AuthListener(this, platform, loginCallback));
		}
	}

	@Override
	public void logout(SHARE_MEDIA platform, SocializeListeners.SocializeClientListener socializeClientListener) {
		UserPreferenceUtil.putBoolean(context, R.string.social_login_state, false);
		loginState = LoginState.UN_LOGIN;
		socialService.deleteOauth(context, platform, socializeClientListener);
	}

	public LoginState getLoginState() {
		// The persisted flag, written by a successful server login and cleared only by logout,
		// overrides the in-memory state, so a login survives a process restart.
		if (UserPreferenceUtil.getBoolean(context, R.string.social_login_state)) {
			return LoginState.LOGIN_ED;
		}
		return loginState;
	}

	@Override
	public boolean isLoggedIn() {
		return getLoginState() == LoginState.LOGIN_ED;
	}

	@Override
	public void login(SHARE_MEDIA platform) {
		loginWithCallback(platform, null);
	}

	final void fetchUserInfo(final Context context, final SHARE_MEDIA platform, final String uid, final LoginCallback callback) {
		this.socialService.getPlatformInfo(context, platform, new PlatformInfoListener(this, uid, platform));
	}

	private User buildUser(final SHARE_MEDIA platform, Map<String, Object> info) {
		User user = new User();
		user.setUid(info.get("zun1UserId").toString());
		// Gender defaults to 2 and becomes 1 only on a male value. QQ sends text and Sina and
		// Weixin send a number, so a Sina gender of 1 gives 1, while 0 or no value gives 2.
		int gender = 2;
		// Login types are 1 for Weixin, 2 for QQ and 3 for Sina; any other platform gets only uid
		// and gender set.
		switch (platform) {
		case QQ:
			user.setLoginType(2);
			user.setStrNickName(info.get("screen_name").toString());
			user.setStrPhoto(info.get("profile_image_url").toString());
			String s = info.get("gender") == null ? null : info.get("gender").toString();
			if (!TextUtils.isEmpty(s)) {
				gender = s.equals("男") ? 1 : 2;
			}
			break;

		case SINA:
			user.setLoginType(3);
			user.setStrNickName(info.get("screen_name").toString());
			user.setStrPhoto(info.get("profile_image_url").toString());
			if (info.containsKey("gender")) {
				Integer gender1 = Integer.valueOf(info.get("gender") + "");
				if (gender1 == 1) {
					gender = 1;
				}
			}
			break;

		case WEIXIN:
			user.setLoginType(1);
			user.setStrNickName(info.get("nickname").toString());
			user.setStrPhoto(info.get("headimgurl").toString());
			if (info.containsKey("sex")) {
				Integer sex = Integer.valueOf(info.get("sex") + "");
				if (sex == 1) {
					gender = 1;
				}
			}

			break;
		}
		user.setnGender(gender);
		return user;
	}

	private void uploadLoginInfo(final User user) {
		JSONObject json = new JSONObject();
		try {
			json.put("openid", user.getUid());
			json.put("nickname", user.getStrNickName());
			json.put("gender", user.getnGender());
			json.put("photo", user.getStrPhoto());
			json.put("usertype", user.getLoginType());
			json.put("nTime", System.currentTimeMillis() / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON is sent as one string under the info key, and its nTime is in local seconds.
		TreeMap<String, Serializable> param = new TreeMap<>();
		param.put("info", json.toString());
		ApiClient.sendAsync(this.context, "User.open_login", param, new LoginHttpCallback(SociaLoginImpl.this));
	}

	public enum LoginState {
		LOGIN_ING, LOGIN_ED, UN_LOGIN
	}
}
