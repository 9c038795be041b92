package app.liveroom.bridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tencent.qcloud.tuikit.tuibarrage.view.BitmapCacheUtils;

import a.b.I;
import a.b.J;

import d.i.a.h.a.e_2;
import d.i.a.h.b.f_2;

/**
 * Receives a loaded Bitmap and hands it to the barrage callback.
 */
public class BitmapTarget extends e_2<Bitmap> {
    private final BitmapCacheUtils.BitmapCallback callback;
    private final BitmapCacheListener bitmapListener;

    public BitmapTarget(BitmapCacheListener bitmapListener, BitmapCacheUtils.BitmapCallback callback) {
        this.bitmapListener = bitmapListener;
        this.callback = callback;
    }

    @Override
    public void a(@I Bitmap resource, @J f_2<? super Bitmap> transition) {
        // Passes the delivered bitmap straight to the callback.
        this.callback.onReady(resource);
    }


    @Override
    public void b(@J Drawable errorDrawable) {
    }
}
