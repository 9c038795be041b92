// Stand-in for the Umeng social SDK 4.x's OauthHelper: whether the user has authorised this app on
// a platform. Authorisations are kept in memory: UMSocialService.doOauthVerify grants one (the
// stand-in account signs in), and UMSocialService.deleteOauth removes one.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class OauthHelper {

    private static final Set<SHARE_MEDIA> AUTHORIZED = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return platform != null && AUTHORIZED.contains(platform);
    }

    public static synchronized void grant(SHARE_MEDIA platform) {
        AUTHORIZED.add(platform);
    }

    public static synchronized void remove(Context context, SHARE_MEDIA platform) {
        AUTHORIZED.remove(platform);
    }
}
