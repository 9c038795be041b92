// Stand-in for TUIKit's ScreenUtil: dp to px and screen sizes.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int getPxByDp(float dp) {
        return dip2px(dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The largest {width, height} with the real aspect ratio that fits in the container. A zero
     * real side keeps the container size for it.
     */
    public static int[] scaledSize(int containerWidth, int containerHeight, int realWidth, int realHeight) {
        if (realWidth <= 0 || realHeight <= 0) {
            return new int[]{containerWidth, containerHeight};
        }
        float scale = Math.min((float) containerWidth / realWidth, (float) containerHeight / realHeight);
        return new int[]{(int) (realWidth * scale), (int) (realHeight * scale)};
    }
}
