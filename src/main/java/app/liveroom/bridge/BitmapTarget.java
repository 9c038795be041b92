/*
 * Glide target that hands a finished bitmap load to a BitmapCacheUtils callback.
 */
package app.liveroom.bridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tencent.qcloud.tuikit.tuibarrage.view.BitmapCacheUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends CustomTarget<Bitmap> {
    private final BitmapCacheUtils.BitmapCallback callback;
    private final BitmapCacheListener bitmapListener;

    public BitmapTarget(BitmapCacheListener bitmapListener, BitmapCacheUtils.BitmapCallback callback) {
        this.bitmapListener = bitmapListener;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Only this success path calls the callback; nothing here reports a failed load to it.
        this.callback.onReady(resource);
    }


    @Override
    public void onLoadCleared(@Nullable Drawable errorDrawable) {
    }
}
