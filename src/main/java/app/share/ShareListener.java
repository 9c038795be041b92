package app.share;

import com.facebook.react.bridge.Callback;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.share.ShareModule;

import app.util.GatedLog;

/**
 * Hands the share result to the JS callback as a message, as ShareModule.share does for the
 * install check. The callback takes one answer, so onStart only logs.
 */
public class ShareListener implements UMShareListener {

    public final ShareModule module;
    public final Callback callback;
    public final int platform;

    public ShareListener(ShareModule module, Callback callback, int platform) {
        this.module = module;
        this.callback = callback;
        this.platform = platform;
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        GatedLog.debug("ShareModule", "start share " + platform + " " + media);
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        GatedLog.debug("ShareModule", "onResult " + media);
        callback.invoke("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable t) {
        GatedLog.debug("ShareModule", "onError " + media + " " + t);
        callback.invoke("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        GatedLog.debug("ShareModule", "onCancel " + media);
        callback.invoke("分享取消");
    }
}
