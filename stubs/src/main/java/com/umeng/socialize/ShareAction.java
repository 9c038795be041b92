// Stand-in for the Umeng share SDK 6.x's ShareAction: one share of a web page, mini program or
// image (with its text) to one platform, reported to the UMShareListener on the main thread. The
// content is handed over and the share reported done (onStart, then onResult), so the code's flow
// goes on; there is no platform here to cancel or refuse it. A share without a platform or without
// content reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.utils.Log;

public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final String error;
        if (target == null) {
            error = "no platform to share to";
        } else if (media == null && text == null) {
            error = "nothing to share";
        } else {
            error = null;
        }
        Log.d(TAG, "share to " + target + ": " + (media != null ? media.getClass().getSimpleName() : "text")
                + (error != null ? " failed, " + error : ""));
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                if (error != null) {
                    callback.onError(target, new Throwable(error));
                } else {
                    callback.onResult(target);
                }
            }
        });
    }
}
