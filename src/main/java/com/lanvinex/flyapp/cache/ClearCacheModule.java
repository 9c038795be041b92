/*
 * Reports and clears the app's stored data for JavaScript under the name "CacheModule".
 * readCacheSize adds up the files, cache and external cache directories and returns a formatted
 * size string. clearCache and clearWebCache both go through clearAppCache, which builds an
 * Observable from CacheClearOnSubscribe on the io scheduler and gives the result, with the JS
 * callback, to CacheClearObserver on the main thread. clearCache(boolean) deletes the WebView
 * databases and can empty the same three directories; clearOtherCache wipes WebStorage and
 * cookies.
 */
package com.lanvinex.flyapp.cache;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import app.cache.CacheClearObserver;
import app.cache.CacheClearOnSubscribe;

import java.io.File;
import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ClearCacheModule extends ReactContextBaseJavaModule {

    /**
     * Every constructor call reassigns this, so it holds the most recently created module.
     */
    public static ClearCacheModule myclearCacheModule = null;

    public ClearCacheModule(ReactApplicationContext ct) {
        super(ct);
        myclearCacheModule = this;
    }

    @Override
    public String getName() {
        return "CacheModule";
    }

    /**
     * Walks depth first and deletes any entry whose lastModified is earlier than numDays, which is
     * compared as an epoch-millisecond timestamp. Children are handled before their parent so that
     * a directory can be emptied before its own delete. Only successful deletes are counted. A
     * null or non-directory gives 0, and an exception ends this level's loop with the count so
     * far.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Scales by powers of 1024 and formats with two decimals; for example 1536 is under 1048576,
     * so 1536/1024 = 1.5 gives "1.50".
     */
    private String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return df.format((double) size);
        } else if (size < 1048576) {
            return df.format((double) size / 1024);
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576);
        } else {
            return df.format((double) size / 1073741824);
        }
    }

    /**
     * Uses the same thresholds as formatFileSize, so the two results concatenate; 1536 gives "KB",
     * and together "1.50KB".
     */
    private String formatFileSizeName(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return "B";
        } else if (size < 1048576) {
            return "KB";
        } else if (size < 1073741824) {
            return "MB";
        } else {
            return "G";
        }
    }

    /**
     * 取得目录文件大小
     */
    private long getDirSize(File dir) {
        // The sum is recursive, and each subdirectory adds its own length() as well as its
        // contents; null or a non-directory counts as 0.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * 获取外部缓存目录
     */
    private File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 检测方法兼容性
     */
    private boolean isMethodsCompat(int VersionCode) {
        // True when the device API level is at least the one given.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    /**
     * Returns at once. Clearing runs on an io thread, and CacheClearObserver gets its callbacks on
     * the main thread afterwards.
     */
    public void clearAppCache(boolean isAppCache, Callback successCallback) {
        Observable
                .create(new CacheClearOnSubscribe(this, isAppCache))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheClearObserver(this, successCallback));
    }

    @ReactMethod
    public void clearCache(Callback callback) {
        // Passes isAppCache true to the clear step; clearWebCache passes false.
        clearAppCache(true, callback);
    }

    public void clearOtherCache() {
        // clearCacheFolder 没有清理其他缓存数据
        TUIKitImpl.getConfigs().getGeneralConfig().getAppCacheDir();
        // 清理WebView缓存数据
        WebStorage.getInstance().deleteAllData();
        // CookieSyncManager needs createInstance before getInstance, which the pre-Lollipop branch
        // calls.
        CookieSyncManager.createInstance(this.getReactApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop onward only session cookies are removed and flush persists the store;
        // older versions remove every cookie and sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @ReactMethod
    public void clearWebCache(Callback callback) {
        clearAppCache(false, callback);
    }

    @ReactMethod
    public void readCacheSize(Callback callback) {
        File filesDir = this.getReactApplicationContext().getFilesDir();
        File cacheDir = this.getReactApplicationContext().getCacheDir();
        long seletedSize = 0;
        seletedSize += getDirSize(filesDir);
        seletedSize += getDirSize(cacheDir);
        // getExternalCacheDir can return null when storage is unavailable, and getDirSize counts
        // that as 0.
        if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = getExternalCacheDir(this.getReactApplicationContext());
            seletedSize += getDirSize(externalCacheDir);
        }
        // For example, 3145728 bytes in total gives "3.00MB"; a total of zero is reported as "0B".
        if (seletedSize > 0) {
            callback.invoke(formatFileSize(seletedSize) + formatFileSizeName(seletedSize));
        } else {
            Arguments.createMap();
            callback.invoke("0B");
        }
    }

    /**
     * 删除WebView数据库；isAppCache为true时再清理应用的文件和缓存目录
     */
    public void clearCache(boolean isAppCache) {
        // Each WebView database is deleted by name together with its -shm and -wal files;
        // deleteDatabase returns false for files that are absent.
        this.getReactApplicationContext().deleteDatabase("webview.db");
        this.getReactApplicationContext().deleteDatabase("webview.db-shm");
        this.getReactApplicationContext().deleteDatabase("webview.db-wal");
        this.getReactApplicationContext().deleteDatabase("webviewCache.db");
        this.getReactApplicationContext().deleteDatabase("webviewCache.db-shm");
        this.getReactApplicationContext().deleteDatabase("webviewCache.db-wal");

        if (isAppCache) {
            File filesDir = this.getReactApplicationContext().getFilesDir();
            File cacheDir = this.getReactApplicationContext().getCacheDir();
            // Using the current time as the cutoff removes nearly every entry inside; filesDir and
            // cacheDir themselves stay, because only their children are processed.
            clearCacheFolder(filesDir, System.currentTimeMillis());
            clearCacheFolder(cacheDir, System.currentTimeMillis());
            if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
                File externalCacheDir = getExternalCacheDir(this.getReactApplicationContext());
                clearCacheFolder(externalCacheDir, System.currentTimeMillis());
            }
        }
    }

}
