/*
 * Declares social login for a platform, with or without a SocialLoginListener, plus logout through
 * an SDK listener and queries for LoginState and login status.
 */
package com.lanvinex.flyapp.sociallogin;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.lanvinex.flyapp.sociallogin.impl.SociaLoginImpl;

public interface SocialLogin {
    
    void login(SHARE_MEDIA share_media);

    void login(SHARE_MEDIA share_media , SocialLoginListener mSocialLoginListener);

    void loginOut(SHARE_MEDIA share_media,SocializeListeners.SocializeClientListener listener);
    
    SociaLoginImpl.LoginState getLoginState();
    
    boolean isLogined();
}
