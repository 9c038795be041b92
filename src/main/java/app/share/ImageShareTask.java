package app.share;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lanvinex.flyapp.share.ShareModule;

/**
 * Shares an image with the title as its text to the target platform.
 */
public class ImageShareTask implements Runnable {

    public final ShareModule module;
    public final String title;
    public final UMImage image;
    public final SHARE_MEDIA target;
    public final UMShareListener listener;

    public ImageShareTask(ShareModule module, String title, UMImage image, SHARE_MEDIA target, UMShareListener listener) {
        this.module = module;
        this.title = title;
        this.image = image;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        new ShareAction(ShareModule.mActivity)
                .setPlatform(target)
                .withText(title)
                .withMedia(image)
                .setCallback(listener)
                .share();
    }
}
