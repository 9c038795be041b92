/*
 * Shows toasts at the top or bottom of the screen, plus a timed floating view added straight to
 * the WindowManager, keeping all state in static fields. The long-toast methods share longToast
 * and the short ones share shortToast. Each call cancels the previous toast of its kind before
 * making a new one, so rapid calls replace rather than queue. showFloatView and hideFloatView use
 * floatViewFree as a busy flag, and a DelayedRunnable posted on handler removes the view after
 * displayDuration milliseconds. appContext keeps the last context passed in until clearReferences
 * runs.
 */
package app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

/**
 * 说明：Toast工具类
 */
@SuppressWarnings("deprecation")
public class ToastUtils {
    /**
     * 长Toast对象
     **/
    public static Toast longToast;
    /**
     * 短Toast对象
     **/
    public static Toast shortToast;
    /**
     * Rebuilt on every call, and only used to fill appContext, which then holds the context
     * strongly.
     */
    public static WeakReference<Context> contextRef;
    public static Context appContext;
    public static WindowManager windowManager;
    public static View floatView;
    public static Handler handler;
    public static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * True while no floating view is attached. showFloatView sets it to false and hideFloatView
     * sets it back to true.
     */
    public static boolean floatViewFree = true;
    /**
     * Milliseconds before the floating view is removed automatically, 2000 by default. Because it
     * is a public static field, changing it affects every later call.
     */
    public static int displayDuration = 2000;

    /**
     * 悬浮框
     */
    public static void showFloatView(Context context, View view, int y) {
        if (null == context) {
            return;
        }
        // The weak reference is read right after it is created, while the context argument is
        // still held, so appContext ends up as the given context.
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }

        // While a floating view is shown, further requests are dropped rather than queued,
        // although appContext has already been updated above.
        if (!floatViewFree) {
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        floatView = view;
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.x = 0; // 相对于gravity的坐标
        layoutParams.y = y; // 相对于gravity的坐标
        // The view neither takes focus nor receives touches, so input passes through to the window
        // below, and the screen stays on while the view is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        if (floatViewFree) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, and the delayed removal later runs on that same thread.
            handler = new Handler();
            windowManager.addView(floatView, layoutParams);
            floatViewFree = false;
            handler.postDelayed(new DelayedRunnable(context), displayDuration);
        }

    }

    /**
     * 显示在底部，长消息
     *
     * @param context
     * @param res     字符资源id
     */
    public static void showBottomToastRes(Context context, int res) {
        // The earlier long toast is cancelled even when the new context is null, so a call with a
        // null context still hides the current message.
        if (null != longToast) {
            longToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        // A resource id of 0 shows nothing. The offset of 100 is in pixels up from the bottom
        // edge.
        if (res != 0) {
            longToast = Toast.makeText(appContext, res, Toast.LENGTH_LONG);
            longToast.setGravity(Gravity.BOTTOM, 0, 100);
            // Exceptions thrown by show or VdsAgent are printed and not rethrown.
            try {
                longToast.show();
                VdsAgent.showToast(longToast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示在底部，短消息
     *
     * @param context
     * @param res     字符资源id
     */
    public static void showBottomShortToastRes(Context context, int res) {
        if (null != shortToast) {
            shortToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        if (res != 0) {
            // Unlike showBottomToastRes, this resolves the text with getString first, so an
            // unknown id throws here, outside the try block.
            shortToast = Toast.makeText(appContext, appContext.getString(res), Toast.LENGTH_SHORT);
            shortToast.setGravity(Gravity.BOTTOM, 0, 100);
            try {
                shortToast.show();
                VdsAgent.showToast(shortToast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示在底部，长消息
     *
     * @param context
     * @param text    文本
     */
    public static void showBottomToast(Context context, String text) {
        if (null != longToast) {
            longToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        // Null or empty text shows nothing, but by this point the previous long toast has already
        // been cancelled.
        if (!TextUtils.isEmpty(text) && text.length() != 0) {
            longToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
            longToast.setGravity(Gravity.BOTTOM, 0, 100);
            longToast.show();
            VdsAgent.showToast(longToast);
        }
    }

    public static void showBottomShortToast(Context context, String text) {
        if (null != shortToast) {
            shortToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        if (!TextUtils.isEmpty(text) && text.length() != 0) {
            shortToast = Toast.makeText(appContext, text == null ? "" : text, Toast.LENGTH_SHORT);
            shortToast.setGravity(Gravity.BOTTOM, 0, 100);
            shortToast.show();
            VdsAgent.showToast(shortToast);
        }
    }

    /**
     * 隐藏悬浮提示框
     */
    public static void hideFloatView() {
        // Does nothing when no view is attached. Removing the view resets floatViewFree so that a
        // new floating view can be shown.
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
            floatViewFree = true;
        }
    }

    /**
     * Drops the cached toasts and context so the last caller's context can be collected.
     * contextRef, windowManager, floatView and handler keep their values.
     */
    public static void clearReferences() {
        longToast = null;
        shortToast = null;
        appContext = null;
    }

    /**
     * 延时任务
     */
    private static class DelayedRunnable implements Runnable {
        /**
         * Weak so that a pending delayed hide does not keep the showing context alive.
         */
        public WeakReference<Context> hostRef;

        public DelayedRunnable(Context act) {
            hostRef = new WeakReference<Context>(act);
        }

        @Override
        public void run() {
            // If the context was collected before the delay ended, the view is not removed here,
            // and floatViewFree stays false until hideFloatView is called directly.
            if (hostRef.get() != null) {
                hideFloatView();
            }

        }
    }

    /**
     * @param context
     * @param text
     */
    public static void showTopToastRes(Context context, int text) {
        if (null != longToast) {
            longToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        if (text != 0) {
            longToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
            // Same as the bottom variant, but placed 100 pixels down from the top edge.
            longToast.setGravity(Gravity.TOP, 0, 100);
            try {
                longToast.show();
                VdsAgent.showToast(longToast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param context
     * @param text
     */
    public static void showTopToast(Context context, String text) {
        if (null != longToast) {
            longToast.cancel();
        }

        if (null == context) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        if (contextRef.get() != null) {
            appContext = contextRef.get();
        } else {
            appContext = context;
        }
        if (!TextUtils.isEmpty(text) && text.length() != 0) {
            longToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
            longToast.setGravity(Gravity.TOP, 0, 100);
            longToast.show();
            VdsAgent.showToast(longToast);
        }
    }
}
