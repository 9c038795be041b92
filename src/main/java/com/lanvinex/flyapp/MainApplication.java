/*
 * Sets up process-wide services before any activity runs and serves as the ReactApplication that
 * supplies the React Native host. attachBaseContext installs MultiDex below Android 5.0 unless
 * running in DexLoader's loader process. onCreate then sets the asset copier context, React
 * Native's OkHttp factory, SoLoader, Fresco and the IM HTTP TLS settings, and reads the
 * distribution channel into UmengNativeModule.channel. Static fields hold the instance,
 * application context and screen size, which MainActivity fills in. Static helpers report process
 * name, status bar height and version info.
 */
package com.lanvinex.flyapp;

import android.support.multidex.MultiDex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.soloader.SoLoader;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.HttpRequest;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.umeng.UmengNativeModule;

import app.bridge.AppInitializer;
import app.main.AppReactNativeHost;
import app.net.http.CertOkHttpClientFactory;
import app.util.AssetsCopier;
import app.util.GatedLog;
import app.util.DexLoader;
import app.util.ImageSaveUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.android.walle.ChannelInfo;

import java.lang.reflect.Method;

import javax.net.ssl.X509TrustManager;

public class MainApplication extends FlyApp implements ReactApplication {
    public ImagePipelineConfig imagePipelineConfig;
    /**
     * Holds the last value the process name lookup cached.
     */
    public static String processName;
    public static String TAG = "MainApplication";
    /**
     * Set in onCreate; MainActivity reads it to get the status bar height.
     */
    public static Context appContext;

    /**
     * Never assigned in this class; MainActivity shows the splash screen and white background only
     * when it is above 0.
     */
    public static int initFlag = 0;

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Tries three sources in turn: Application.getProcessName on Android 9 and later, then the
        // reflective lookup, then a scan of running processes for this pid; null if none yields a
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) return processName;
        }

        processName = getCurrentProcessName();

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }

        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension "status_bar_height"; 0 when the system does not define
        // it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Built when the application object is created, before onCreate runs.
     */
    public final ReactNativeHost mReactNativeHost = new AppReactNativeHost(this, this);

    public static int getVersionCode(Context context) {
        // Falls back to 0 when the package lookup fails; getVersionName falls back to null.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAppPackageName() {
        return getPackageName();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The dex loader process returns early and skips MultiDex; below Android 5.0 it waits for
        // dex optimisation before installing secondary dex files.
        if (DexLoader.isLoaderProcess(this)) {
            return;
        }
        // Android 5.0 以下安装分包 dex
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (DexLoader.needsDexOpt(base)) {
                DexLoader.waitForDexOpt(base);
            }
            MultiDex.install(this);
        }
    }

    public void restartApp() {
        // Does nothing before onCreate sets instance; otherwise it starts MainActivity in a new
        // task, needed when starting from an application context, then kills the current process.
        if (getInstance() == null) return;
        Intent intent = new Intent(getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getInstance().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        // Order matters: the asset copier gets its context first, the OkHttp factory is set before
        // React Native builds clients, and SoLoader and appContext are ready before Fresco starts.
        super.onCreate();
        GatedLog.debug("MainApplication", "onCreate");


        AssetsCopier.getInstance().setContext(this);

        OkHttpClientProvider.setOkHttpClientFactory(new CertOkHttpClientFactory());

        SoLoader.init(this, /* native exopackage */ false);
        instance = this;

        appContext = getApplicationContext();

        initFresco(appContext); // 初始化

        // Keeps the default channel when no channel is found in the APK.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
        String umengChannel = "UMENG_CHANNEL_fly";
        if (channelInfo != null) {
            umengChannel = channelInfo.getChannel();
        }
        UmengNativeModule.channel = umengChannel;
        GatedLog.debug("MainApplication", "channel:" + umengChannel);

        LogLog.setDEBUG(false);
        AppInitializer.preInit(this);

        UserRequest.setRequestConfig(true, true);

        // One trust manager feeds the socket factory, so both use the same certificate rules.
        X509TrustManager trustManager = CertOkHttpClientFactory.createTrustManager();
        HttpRequest.init(trustManager,
                CertOkHttpClientFactory.createSocketFactory(trustManager),
                CertOkHttpClientFactory.createHostnameVerifier());
        //图片长按监听
        ImageSaveUtils.registerImageLongClick();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Disk cache caps at 60 MB, dropping to 10 MB on low and 2 MB on very low disk space; bitmaps
     * are ARGB_8888 and downsampling is enabled.
     */
    public void initFresco(Context mContext) {
        // 获得当前运行的activity manager
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // 根据该 activity manager 创建 Memory Cache 参数的实例
        DefaultBitmapMemoryCacheParamsSupplier bitmapMemoryCacheParamsSupplier = new DefaultBitmapMemoryCacheParamsSupplier(activityManager);
        // 配置图片池
        PoolConfig poolConfig = PoolConfig.newBuilder().build();
        // 根据图片池和 Bitmap 类型来初始化 Factory 类
        PoolFactory factory = new PoolFactory(poolConfig);
        // 配置磁盘缓存
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mContext).setMaxCacheSize(60 * ByteConstants.MB).setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB).setMaxCacheSizeOnVeryLowDiskSpace(2 * ByteConstants.MB).build();
        // 配置 ImagePipeline（内存及磁盘缓存控制中心）
        imagePipelineConfig = ImagePipelineConfig.newBuilder(mContext).setBitmapMemoryCacheParamsSupplier(bitmapMemoryCacheParamsSupplier).setMainDiskCacheConfig(diskCacheConfig)
                .setPoolFactory(factory).setDownsampleEnabled(true).setBitmapsConfig(android.graphics.Bitmap.Config.ARGB_8888)
                .setResizeAndRotateEnabledForNetwork(true).build();
        Fresco.initialize(this, imagePipelineConfig);
    }

    public static String getCurrentProcessName() {
        String currentProcessName = null;
        try {
            // Calls the hidden ActivityThread.currentProcessName through reflection; any Throwable
            // or a non-String result leaves null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method getProcessName = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            getProcessName.setAccessible(true);
            Object returnStr = getProcessName.invoke(null, new Object[0]);
            if (returnStr instanceof String) {
                currentProcessName = (String) returnStr;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Set in onCreate; restartApp and getInstance return null before then.
     */
    public static MainApplication instance;

    public ImagePipelineConfig getImagePipelineConfig() {
        return imagePipelineConfig;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        // Each setter updates both the superclass and the static field that the static getter
        // reads.
        super.setScreenHeight(screenHeight);
        this.screenHeight = screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        super.setScreenWidth(screenWidth);
        this.screenWidth = screenWidth;
    }

    public static int screenWidth;
    public static int screenHeight;
}
