// Stand-in for the Umeng social SDK 4.x's RenrenSsoHandler: single sign-on with Renren, for the
// app id, key and secret given.
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenSsoHandler extends UMSsoHandler {

    private final String appId;
    private final String appKey;
    private final String appSecret;

    public RenrenSsoHandler(Context context, String appId, String appKey, String appSecret) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.RENREN;
    }
}
