// Stand-in for the Umeng social SDK 4.x's UMSsoHandler: single sign-on with one platform's app.
// A handler is registered on the shared SocializeConfig under its request code, and the activity
// hands the platform app's result back through authorizeCallBack. With no platform app here no
// authorisation is ever started (UMSocialService reports it failed at once), so none is pending
// when a result comes back.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    private static final int REQUEST_CODE_BASE = 5600;

    protected abstract SHARE_MEDIA getPlatform();

    /** The request code the platform app's result comes back with. */
    public int getRequestCode() {
        return REQUEST_CODE_BASE + getPlatform().ordinal();
    }

    /** Registers this handler with the social SDK. */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /** Hands the platform app's result to the authorisation waiting for it; none is pending here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
