package com.lanvinex.flyapp.sociallogin;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.lanvinex.flyapp.sociallogin.impl.SociaLoginImpl;

public interface SocialLoginService {

	/**
	 * 授权登录
	 * @param share_media platform
	 */
	void login(SHARE_MEDIA share_media);

	/**
	 * 授权之后, 抓取用户信息并调用登录接口
	 * @param share_media platform
	 * @param loginCallback callback
	 */
	void loginWithCallback(SHARE_MEDIA share_media, LoginCallback loginCallback);

	/**
	 * 退出登录, 清除本地登录状态并删除授权
	 * @param share_media
	 * @param socializeClientListener
	 */
	void logout(SHARE_MEDIA share_media, SocializeListeners.SocializeClientListener socializeClientListener);

	/**
	 * Reports LOGIN_ED whenever the persisted flag is set, otherwise the in-memory state.
	 */
	SociaLoginImpl.LoginState getLoginState();

	/**
	 * True only for LOGIN_ED; an attempt still in progress counts as not logged in.
	 */
	boolean isLoggedIn();
}
