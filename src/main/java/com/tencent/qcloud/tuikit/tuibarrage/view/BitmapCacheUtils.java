/*
 * Caches role label images in static maps keyed by image URL, and records which label URL each
 * user id uses. load asks the registered BitmapListener for a URL only while no bitmap is cached
 * for it and no request is pending. The callback shrinks the image to an 18dp height before
 * caching it. clearData empties all three maps.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class BitmapCacheUtils {
    /**
     * Maps a user id to the label URL most recently passed for that user.
     */
    public static Map<String, String> roleLabelMap = new HashMap<String, String>();
    /**
     * Maps a label URL to its scaled bitmap.
     */
    public static Map<String, Bitmap> bitmaplMap = new HashMap<String, Bitmap>();
    /**
     * True while a URL's request is pending, false once its bitmap is stored.
     */
    public static Map<String, Boolean> loading = new HashMap<String, Boolean>();

    public static void clearData(){
        roleLabelMap.clear();
        bitmaplMap.clear();
        loading.clear();
    }

    /**
     * While no listener is set, load only records the user's URL and never fetches.
     */
    public static BitmapListener listener = null;
    public static void load(String userId, String labelImg){
        if (TextUtils.isEmpty(labelImg)){
            return;
        }
        LogLog.e(BitmapCacheUtils.class.getName(), userId + "/" + labelImg);
        if (userId != null){
            roleLabelMap.put(userId, labelImg);
        }
        // A null flag and a false flag both mean no request is pending.
        if (listener != null && bitmaplMap.get(labelImg) == null && (loading.get(labelImg) == null || loading.get(labelImg) == false)) {
            loading.put(labelImg, true);
            listener.load(labelImg, new BitmapCallback() {
                @Override
                public void onReady(Bitmap image) {
                    int w = image.getWidth();
                    int h = image.getHeight();

                    // dw: target height (18dp), dh: target width keeping the aspect ratio
                    int dw = ScreenUtil.dip2px(18.0F);
                    // If dw is 54, a 200x100 image gives dh 108 and is scaled by 0.54 on both axes
                    // to 108x54, while a 100x50 image is clamped to 100 and 50 and kept unscaled.
                    int dh = dw * w/h;
                    if (dh >= w) {//原图更小
                        dh = w;
                    }
                    if (dw >= h) {//原图更小
                        dw = h;
                    }

                    if (dh != w ||  dw != h) {// 尺寸需要调整
                        Matrix m1 = new Matrix();
                        m1.postScale((float) dh / w, (float) dw / h);
                        image = Bitmap.createBitmap(image, 0, 0, w, h, m1, true);
                    }

                    loading.put(labelImg, false);
                    bitmaplMap.put(labelImg, image);
                }
            });
        }
    }

    public static void setListener(BitmapListener listener) {
        BitmapCacheUtils.listener = listener;
    }

    public interface BitmapCallback{
        void onReady(Bitmap image);
    }
    public interface BitmapListener{

        void load(String imgUrl,  BitmapCallback callback);

    }
}
