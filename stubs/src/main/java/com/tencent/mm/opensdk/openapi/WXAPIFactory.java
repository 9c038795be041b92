// Stand-in for the WeChat open SDK's WXAPIFactory: makes the IWXAPI for an app id. A request can
// only be handed to an installed WeChat app, and no WeChat app can take it here: sendReq answers
// false when WeChat is not installed (the package manager is asked) and otherwise, too, since the
// WeChat side of the hand-over is not part of this build.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String TAG = "WXAPIFactory";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context, appId);
    }

    private static final class WXApi implements IWXAPI {
        private final Context context;
        private final String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, "WeChat is not installed, " + req.getClass().getName() + " not sent");
                return false;
            }
            Log.w(TAG, "no WeChat hand-over here, " + req.getClass().getName() + " for " + appId + " not sent");
            return false;
        }
    }
}
