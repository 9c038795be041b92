/*
 * Shows a call's FloatCallView over other apps (overlay window) while the service runs; stopping the service removes
 * it. Only one floating call window exists at a time.
 */
package com.tencent.floatwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

public class FloatWindowService extends Service {
    private static FloatCallView floatView;
    private static boolean running;
    private FloatCallView shownView;

    public static boolean hasFloatService() {
        return running;
    }

    public static void startFloatService(Context context, FloatCallView view) {
        floatView = view;
        running = true;
        context.startService(new Intent(context, FloatWindowService.class));
    }

    public static void stopService(Context context) {
        running = false;
        context.stopService(new Intent(context, FloatWindowService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        shownView = floatView;
        if (shownView == null) {
            stopSelf();
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(shownView, params);
    }

    @Override
    public void onDestroy() {
        if (shownView != null && shownView.getParent() != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(shownView);
        }
        shownView = null;
        floatView = null;
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
