package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import javax.microedition.khronos.opengles.GL10;

/**
 * All state is static. Only one callback is pending at a time, and a new call replaces an
 * unfinished one.
 */
public class ScreenshotHelper {

    private static volatile ScreenshotCallback callback;
    private static volatile String screenshotPath;
    private static volatile boolean pendingCapture = false;
    private static volatile boolean frameReady = false;

    /**
     * Takes a screenshot, invoking the callback with the saved screenshot path.
     */
    public static void takeScreenshot(final Activity activity, final ScreenshotCallback callback) {
        synchronized (ScreenshotHelper.class) {
            ScreenshotHelper.callback = callback;
        }
        screenshotPath = createScreenshotPath(StoragePaths.getScreenshotDir());
        ensureParentDir(screenshotPath);
        // Once GL frames are being drawn, the capture happens on the next frame
        if (frameReady) {
            // In GL mode the callback fires later from onDrawFrame, with the path that
            // captureFrame creates. If no frame comes within a second, the GL mode ends and the
            // window is captured instead.
            requestCapture();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pendingCapture && ScreenshotHelper.callback == callback) {
                        pendingCapture = false;
                        frameReady = false;
                        takeScreenshot(activity, takeCallback());
                    }
                }
            }, 1000);
        } else {
            try {
                ScreenCapture.capture(activity, new File(screenshotPath));
                // Cleared so the callback fires exactly once per request.
                ScreenshotCallback cb = takeCallback();
                if (cb != null) {
                    cb.onScreenshotSaved(screenshotPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ensureParentDir(String path) {
        File f = new File(path);
        File parent = f.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public static String createScreenshotPath(String parentDir) {
        File f = new File(parentDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        // The file name is the time in milliseconds, e.g. dir/1700000000000.jpeg. Two captures in
        // the same millisecond share a name.
        return String.format("%s/%s.jpeg", parentDir, System.currentTimeMillis());
    }

    public static void onDrawFrame(GL10 gl) {
        // After a GL frame, later captures take the GL path until one waits for a frame in vain.
        frameReady = true;
        if (pendingCapture) {
            pendingCapture = false;
            try {
                captureFrame(gl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void requestCapture() {
        pendingCapture = true;
    }

    private static synchronized ScreenshotCallback takeCallback() {
        ScreenshotCallback cb = callback;
        callback = null;
        return cb;
    }

    private static void captureFrame(GL10 gl) {
        String path = createScreenshotPath(StoragePaths.getScreenshotDir());
        GlScreenCapture.saveFrame(gl, path, ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight());
        ScreenshotCallback cb = takeCallback();
        if (cb != null) {
            cb.onScreenshotSaved(path);
        }
    }

    public interface ScreenshotCallback {
        void onScreenshotSaved(String path);
    }
}
