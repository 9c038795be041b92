package com.lanvinex.flyapp.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 说明：Toast工具类。每个方法显示一条 Toast，文字可以直接给出，也可以是字符串资源 id。
 * 新的 Toast 会取消上一条，避免连续提示排队。
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void show(Context context, int resId) {
        showRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_LONG, false);
    }

    public static void showToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        showRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showToastShort(Context context, int resId) {
        showRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_LONG, false);
    }

    public static void showText(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showTextRes(Context context, int resId) {
        showRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showWarning(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showError(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_LONG, false);
    }

    /**
     * 显示在屏幕中间
     */
    public static void showCenterToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT, true);
    }

    private static void showRes(Context context, int resId, int duration) {
        if (context == null || resId == 0) {
            return;
        }
        showText(context, context.getString(resId), duration, false);
    }

    /**
     * A null context shows nothing. The application context is used, so the Toast does not keep
     * the calling Activity alive.
     */
    private static void showText(Context context, CharSequence text, int duration, boolean center) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        toast = Toast.makeText(appContext, text == null ? "" : text, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
