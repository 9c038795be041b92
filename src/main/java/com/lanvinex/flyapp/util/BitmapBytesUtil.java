package com.lanvinex.flyapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 图片数据：Bitmap 转字节，按地址预先加载图片
 */
public class BitmapBytesUtil {

    private static BitmapBytesUtil instance;

    public static synchronized BitmapBytesUtil getInstance() {
        if (instance == null) {
            instance = new BitmapBytesUtil();
        }
        return instance;
    }

    /**
     * PNG bytes of the bitmap, as CompressImage.Bitmap2Bytes gives them.
     */
    public byte[] toBytes(Bitmap bitmap) {
        return CompressImage.Bitmap2Bytes(bitmap);
    }

    /**
     * Starts loading the image at url into Fresco's memory cache, so showing it later is quick.
     */
    public static void loadFromUrl(Context context, String url) {
        if (url == null) {
            return;
        }
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(Uri.parse(url)), context);
    }
}
