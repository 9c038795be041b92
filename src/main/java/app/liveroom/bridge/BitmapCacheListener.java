/*
 * Supplies bitmaps to the barrage view's cache. Each URL is loaded with Glide on the manager's
 * context, and the decoded bitmap reaches the caller's callback through a BitmapTarget.
 */
package app.liveroom.bridge;

import com.tencent.qcloud.tuikit.tuibarrage.view.BitmapCacheUtils;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

import com.bumptech.glide.Glide;

public class BitmapCacheListener implements BitmapCacheUtils.BitmapListener {
    private final LiveRoomViewManager manager;

    public BitmapCacheListener(LiveRoomViewManager mediaViewManager) {
        this.manager = mediaViewManager;
    }

    @Override
    public void load(String url, BitmapCacheUtils.BitmapCallback callback) {
        Glide.with(this.manager.mContext)
                .asBitmap()
                .load(url)
                .into(new BitmapTarget(this, callback));
    }
}
