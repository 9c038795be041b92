package app.share;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.lanvinex.flyapp.share.ShareModule;

/**
 * Shares a mini program card; mini programs are shared to WeChat friends only.
 */
public class MiniProgramShareTask implements Runnable {

    public final ShareModule module;
    public final UMMin umMin;
    public final UMShareListener listener;

    public MiniProgramShareTask(ShareModule module, UMMin umMin, UMShareListener listener) {
        this.module = module;
        this.umMin = umMin;
        this.listener = listener;
    }

    @Override
    public void run() {
        new ShareAction(ShareModule.mActivity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }
}
