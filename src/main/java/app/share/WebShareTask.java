package app.share;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;
import com.lanvinex.flyapp.share.ShareModule;

/**
 * Shares a web page to the platform chosen by its number, on the main thread.
 */
public class WebShareTask implements Runnable {

    public final ShareModule module;
    public final int platform;
    public final UMWeb web;
    public final UMShareListener listener;

    public WebShareTask(ShareModule module, int platform, UMWeb web, UMShareListener listener) {
        this.module = module;
        this.platform = platform;
        this.web = web;
        this.listener = listener;
    }

    @Override
    public void run() {
        new ShareAction(ShareModule.mActivity)
                .setPlatform(module.getSharePlatform(platform))
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
