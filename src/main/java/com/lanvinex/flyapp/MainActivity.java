/*
 * Hosts the React Native root component and ties native services to this activity's lifecycle: it
 * routes deep-link intents to BundleMudule, forwards share, login and permission results, keeps
 * the status bar style, and registers the IM listener while visible. On each resume, once
 * AppInitializer.protocolAccepted is set, it posts a bundle query whose reply goes to a
 * BundleInfoCallback bound to this activity. The static accessors expose bundleInfo, patchInfo and
 * downloadId to code holding the activity. downloadId is the shared download state: 0 means idle,
 * and any other value blocks new queries and downloads until onDownloadComplete resets it. A
 * finished DownloadManager file is checked by MD5 and length against bundleInfo, then copied or
 * unzipped over index.android.bundle, and the patch details are saved to preferences.
 */
package com.lanvinex.flyapp;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.umeng.socialize.UMShareAPI;
import com.lanvinex.flyapp.apk.BundleMudule;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;
import com.lanvinex.flyapp.mipush.MixPushMoudle;
import com.lanvinex.flyapp.share.ShareModule;
import com.lanvinex.flyapp.sociallogin.LoginModule;
import com.lanvinex.flyapp.tencent.im.chat.ChatActivity;
import com.lanvinex.flyapp.tencent.rn.IMModule;
import com.lanvinex.flyapp.umeng.UmengNativeModule;

import app.calendar.CalendarEventsPackage;
import app.main.MainActivityDelegate;
import app.bridge.PositionInfo;
import app.bridge.AppInitializer;
import app.main.PermissionCallbackStub;
import app.main.PermissionListenerImpl;
import app.main.BundleInfoCallback;
import app.main.ImEventListener;
import app.main.PatchDownloadCallback;
import app.cachesize.BundlePaths;
import app.cachesize.FileUtils;
import app.cachesize.HotUpdate;
import app.http.HttpClientUtil;
import app.util.GatedLog;
import app.util.Md5Util;
import app.util.PreferenceUtils;
import app.util.AssetsCopier;
import app.statusbar.core.StatusBarHelper;
import org.devio.rn.splashscreen.SplashScreen;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivity extends ReactActivity implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Set in onCreate, and only by an instance that is the task root; getCurrentActivity and
     * getInstance return it, and fetchBundle and onDownloadComplete use it as their Context.
     */
    public static MainActivity instance;

    public static String tag = "MainActivity";
    /**
     * Raised to at least MainApplication.initFlag on every onCreate and never lowered here.
     */
    public static int maxVersion = 0;
    /**
     * Never assigned in this class; onDownloadComplete logs it and saves it as FLYAPP_PATCH_CODE
     * after a verified install.
     */
    public static int patchCode = 0;
    /**
     * Passed to resolveError; the result is not matched in onActivityResult, which only handles
     * request 100.
     */
    public static final int HUAWEI_RESOLVE_REQUEST_CODE = 1000;
    /**
     * 0 means no download is running; otherwise it holds a DownloadManager id from downloadPatch
     * or the marker 1000 from downloadFile, and fetchBundle, downloadPatch and downloadFile all do
     * nothing until it is back to 0.
     */
    public long downloadId = 0;
    public ReactInstanceManager reactInstanceManager;
    public ReactRootView reactRootView;
    public BundleInfo bundleInfo;
    public String patchInfo;
    /**
     * A result with this request code and at least one grant makes onRequestPermissionsResult
     * rerun initPush.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 1;
    public List<String> items;

    public String[] permissions;

    public final PermissionCallback permissionCallback = new PermissionCallbackStub(this);
    /**
     * Registered in onCreate and unregistered in onDestroy, so it exists only between those two
     * calls.
     */
    public CompleteReceiver downloadReceiver;

    @Override
    public String getMainComponentName() {
        // Must equal the name the JS side registers, since the delegate mounts the component by
        // this string.
        return "ReactFlyApp";
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // Launch options become the root component's initial props, so JS gets the status bar
        // height in pixels (0 if the system has no such dimension).
        Bundle bundle = new Bundle();
        int statusHeight = MainApplication.getStatusBarHeight(MainApplication.appContext);
        bundle.putInt("StatusBarHeight", statusHeight);
        MainActivityDelegate mainActivityDelegate=new MainActivityDelegate(this, getMainComponentName());
        mainActivityDelegate.setLaunchOptions(bundle);
        return mainActivityDelegate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 解决RN页面字体大小问题
     */
    @Override
    public Resources getResources() {
        // Any non-default font scale is replaced by a fresh default Configuration, whose fontScale
        // is 1, so system font size settings do not scale text; later calls see 1 and skip the
        // update.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//重置为默认配置
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to UMShareAPI first so share and login flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request 100 with RESULT_OK, a returned intent with logout=true shows the
        // login-conflict dialog and stops; otherwise, including a null intent, ChatActivity is
        // reopened with ChatFactory.mChatInfo and IMModule.mExt.
        if (resultCode == RESULT_OK && requestCode == 100) {
            boolean logout = false;
            if (data != null) {
                logout = data.getBooleanExtra("logout", false);
            }
            if (logout) {
                showLoginConflict();
                return;
            }
            ChatFactory.chat(this, ChatFactory.mChatInfo, IMModule.mExt, ChatActivity.class, false, true, false);
        }
    }

    /**
     * 监听屏幕的旋转,并定义广播发送消息
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resets the font scale before super handles the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        //自定义广播
        Intent intent = new Intent("onConfigurationChanged");
        if (newConfig != null) {
            intent.putExtra("newConfig", newConfig);
        }
        this.sendBroadcast(intent);

    }

    /**
     * HuaweiApiClient 连接成功回调
     */
    @Override
    public void onConnected() {
        GatedLog.info(tag, "HuaweiApiClient 连接成功");
        doNothing();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A null result is ignored; errors HMS reports as user-resolvable open its resolution
        // screen.
        if (result == null) {
            return;
        }
        GatedLog.info(tag, "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
            HuaweiApiAvailability.getInstance().resolveError(this, result.getErrorCode(), HUAWEI_RESOLVE_REQUEST_CODE);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects only while the activity is not finishing and the shared client exists.
        HuaweiApiClient client = MixPushMoudle.huaweiApiClient;
        if (!isFinishing()) {
            if (client != null) {
                client.connect(MainActivity.this); //重连
            }
        }
        GatedLog.info(tag, "HuaweiApiClient 连接断开");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state passed to BundleMudule is 1 for a non-root duplicate and 0 for the task root
        // (onNewIntent uses 2); it runs before the duplicate finishes, so its link is still
        // delivered.
        handleIntent(!isTaskRoot() ? 1 : 0, getIntent());

        // A duplicate instance closes at once and does not replace instance, so the running task
        // keeps a single MainActivity.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        instance = this;

        Resources res = MainActivity.this.getResources();
        // The white window background and the splash screen below are both shown only when
        // initFlag is above 0.
        Drawable whiteBackground = res.getDrawable(R.color.white);
        if (MainApplication.initFlag > 0) {
            getWindow().setBackgroundDrawable(whiteBackground);
        }
        // Nammu must be initialised before checkStoragePermission or onRequestPermissionsResult
        // use it.
        Nammu.init(getApplicationContext());
        // onPostResume applies the same chain again, without the navigation bar alpha and keyboard
        // settings.
        StatusBarHelper.with(MainActivity.this).reset().statusBarColor(R.color.tran).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(false).navigationBarAlpha(0.8f).keyboardEnable(true).barColor(R.color.black).init();
        maxVersion = Math.max(MainApplication.initFlag, maxVersion);
        PackageManager pm = this.getPackageManager();
        registerDownloadReceiver();
        if (MainApplication.initFlag > 0) {
            SplashScreen.show(this, true);
        }
        GatedLog.error(this.getClass().getName(), "SplashScreen");
        // Binds the HMS client with this activity as context and as both connection callbacks.
        initPush();

        //友盟分享
        ShareModule.initActivity(this);
        //友盟登录
        LoginModule.initActivity(this);

        updateScreenSize();
    }

    private void initPush() {
        AppInitializer.bindHuaweiClient(this, this, this);
    }

    private void updateScreenSize() {
        // Copies the display size into MainApplication, whose static getters then report it.
        DisplayMetrics dm = new DisplayMetrics();
        // 给dm赋值
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        MainApplication application = (MainApplication) getApplication();
        application.setScreenWidth(dm.widthPixels);
        application.setScreenHeight(dm.heightPixels);
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new CompleteReceiver();
        // The receiver hears every completion broadcast it is sent; onDownloadComplete keeps only
        // the one matching downloadId.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void logPushStatusStart() {
        GatedLog.info(tag, "开始获取PUSH连接状态");
    }

    private void doNothing() {
    }

    private void deleteToken(String token) {
        Log.i(tag, "删除Token：" + token);
        if (TextUtils.isEmpty(token)) {
        }

    }

    public void checkStoragePermission() {
        // With storage write permission already granted, the bundle query runs at once; otherwise
        // Nammu asks through a listener bound to this activity.
        Log.d("MainAcitity", " Nammu.permissionCompare");
        if (Nammu.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fetchBundle();
        } else {
            Nammu.permissionCompare(new PermissionListenerImpl(this));
        }
    }

    /**
     * 权限申请回调
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nammu and the calendar package see the result before super forwards it to the React
        // delegate.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CalendarEventsPackage.forwardPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // One granted entry is enough, so a partial grant still reruns initPush; an empty
            // result array leaves it false.
            boolean grantedPermission = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermission = true;
                }
            }
            if (grantedPermission) {
                initPush();
            }
        }
    }

    public boolean isWifiConnected()

    {
        // True only when there is an active network that is available and of Wi-Fi type; no active
        // network gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getActiveNetworkInfo();
        if (wifiNetworkInfo != null && wifiNetworkInfo.isAvailable()) {
            if (wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;

            }
        }
        return false;
    }

    private void fetchBundle() {
        // Two guards keep one query at a time: a running download, and a one-minute throttle.
        // Example: lastFetchTime starts at 0, so the first resume passes; a resume 30 s later
        // returns, one 61 s later sends.
        long now = System.currentTimeMillis();
        //下载时不重复发送请求
        if (downloadId != 0) {
            return;
        }
        if (now - lastFetchTime < 60 * 1000) {
            return;
        }
        // Stamped before sending, so a failed request still blocks retries for a minute.
        lastFetchTime = now;
        final String API = "/appinterface/getBundle";
        // A TreeMap keeps the keys in sorted order: channel, os_type, package_name, versionname.
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("os_type", "android");
        params.put("channel", UmengNativeModule.channel);
        params.put("package_name", this.getPackageName());
        // versionname is null when the package lookup fails.
        params.put("versionname", MainApplication.getVersionName(instance));
        HttpClientUtil.postBundle(instance, API, params, new BundleInfoCallback(MainActivity.this), false);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // The analytics hook sees the intent before super stores it.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // State 2 marks a link delivered to the already running instance.
        handleIntent(2, intent);
    }

    public void handleIntent(int state, Intent intent) {
        String scheme = intent.getScheme();
        String dataString = intent.getDataString();
        Uri uri = intent.getData();
        // Only intents carrying a data URI reach BundleMudule. Missing query parameters come back
        // null, so a link with only type=x and hr_id=5 sends a PositionInfo whose positionId is
        // null.
        if (uri != null) {
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();
            String type = uri.getQueryParameter("type");
            String hr_id = uri.getQueryParameter("hr_id");
            String position_id = uri.getQueryParameter("position_id");
            PositionInfo mPositionInfo = new PositionInfo();
            mPositionInfo.dataString = dataString;
            mPositionInfo.hrId = hr_id;
            mPositionInfo.positionId = position_id;
            BundleMudule.onLauncher(state, type, mPositionInfo);
            GatedLog.error(this.getClass().getName(), "host:" + host);
            GatedLog.error(this.getClass().getName(), "path:" + path);
            GatedLog.error(this.getClass().getName(), "query:" + query);

            GatedLog.error(this.getClass().getName(), "type:" + type);
            GatedLog.error(this.getClass().getName(), "hr_id:" + hr_id);
            GatedLog.error(this.getClass().getName(), "position_id:" + position_id);
        }
        GatedLog.error(this.getClass().getName(), "state:" + state);
        GatedLog.error(this.getClass().getName(), "scheme:" + scheme);
        GatedLog.error(this.getClass().getName(), "dataString:" + dataString);
    }

    @Override
    public void onResume() {
        // An exception from super.onResume is swallowed so the IM listener and bundle check below
        // still run.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with removal in onStop, so IM events reach this activity only while it is
        // started.
        TUIKit.addIMEventListener(imEventListener);
        AppInitializer.onResume(this);
        // No bundle query runs before the protocol flag is set.
        if (AppInitializer.protocolAccepted) {
            fetchBundle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppInitializer.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        TUIKit.removeIMEventListener(imEventListener);
    }

    /**
     * Millisecond timestamp of the last bundle query sent; 0 lets the first one through.
     */
    public long lastFetchTime = 0;

    @Override
    public void onPostResume() {

        super.onPostResume();
        GatedLog.debug("onPostResume", "onPostResume");
        // Restores the bar style each time the activity becomes active again.
        StatusBarHelper.with(MainActivity.this).reset().statusBarColor(R.color.tran).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(false).barColor(R.color.black).init();
    }

    @Override
    public void onDestroy() {

        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        StatusBarHelper.with(this).destroy();
        HuaweiApiClient client = MixPushMoudle.huaweiApiClient;
        super.onDestroy();

    }


    /**
     * Returns the same static as getInstance; null before any task-root onCreate.
     */
    public static MainActivity getCurrentActivity() {
        return instance;
    }


    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * The code of the JS bundle shipped in the APK; a downloaded patch counts only above it.
     */
    public static final int CODE = 0;

    /**
     * These static accessors read and write the given activity's fields, so code outside the class
     * can share download and bundle state.
     */
    public static void setPatchInfo(MainActivity activity, String patchInfo) {
        activity.patchInfo = patchInfo;
    }

    public static String getPatchInfo(MainActivity activity) {
        return activity.patchInfo;
    }

    public static void setBundleInfo(MainActivity activity, BundleInfo bundleInfo) {
        activity.bundleInfo = bundleInfo;
    }

    public static BundleInfo getBundleInfo(MainActivity activity) {
        return activity.bundleInfo;
    }

    public static void setDownloadId(MainActivity activity, long downloadId) {
        activity.downloadId = downloadId;
    }

    public static long getDownloadId(MainActivity activity) {
        return activity.downloadId;
    }

    /**
     * Goes through the same throttle and download guard as a resume.
     */
    public static void requestBundle(MainActivity activity) {
        activity.fetchBundle();
    }

    private void downloadPatch(String url) {
        // Starts only when FileUtils allows downloads and nothing is running; the patch folder is
        // cleared and the first update marked before the new file is queued.
        if (FileUtils.isDownloadsEnabled(instance) && downloadId == 0) {
            FileUtils.deleteRecursive(BundlePaths.patchDir);
            HotUpdate.markFirstUpdate(this.getApplicationContext(), BundlePaths.patchDir);

            DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // The download is hidden and may use Wi-Fi or mobile data; its id is kept so the
            // completion receiver can match it.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            String downPath = getDownloadPath(url);
            GatedLog.debug("MainAcitity", "downPath:" + downPath);
            request.setDestinationUri(Uri.parse("file://" + downPath));
            downloadId = downloadManager.enqueue(request);

        }
    }

    /**
     * 获取下载文件路径
     */
    public String getDownloadPath(String patchURL) {
        // A URL ending in ".zip" goes to patchZipPath, anything else, including null, to
        // patchBundlePath; onDownloadComplete uses the same rule to find the file.
        String def = BundlePaths.patchBundlePath;
        return isZipPatch(patchURL) ? BundlePaths.patchZipPath : def;
    }

    public boolean isZipPatch(String patchURL) {
        // Case-sensitive, so a URL ending in ".ZIP" counts as a plain bundle.
        return patchURL != null && patchURL.endsWith(".zip");
    }

    public void downloadFile(String url) {
        // Downloads through OkHttp instead of DownloadManager; the 1000 marker is set before
        // enqueueing so other downloads and bundle queries stay blocked, and PatchDownloadCallback
        // handles the response.
        if (downloadId == 0) {
            FileUtils.deleteRecursive(BundlePaths.patchDir);
            HotUpdate.markFirstUpdate(this.getApplicationContext(), BundlePaths.patchDir);

            Request request = new Request.Builder().url(url).build();
            Call call = new OkHttpClient().newCall(request);
            // 标记下载进行中
            downloadId = 1000;
            call.enqueue(new PatchDownloadCallback(MainActivity.this, url));
        }
    }

    public class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Defaults to -1 when the extra is missing, a value this class never stores in
            // downloadId.
            long downloadCompletedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            onDownloadComplete(downloadCompletedId);
        }
    }


    public void onDownloadComplete(long downloadCompletedId) {
        GatedLog.debug("MainAcitity", "CompleteReceiver:" + patchCode);
        // Acts only on the current download and only when bundle info is known.
        if (downloadCompletedId == downloadId && bundleInfo != null) {
            try {
                File patchFile = new File(getDownloadPath(bundleInfo.getPatchUrl()));
                if (bundleInfo != null) {
                    GatedLog.debug("onReceive", "file md5 :" + Md5Util.fileMd5(patchFile));
                    GatedLog.debug("onReceive", "server md5 :" + bundleInfo.getFile_md5());
                    GatedLog.debug("onReceive", "file length :" + patchFile.length());
                    GatedLog.debug("onReceive", "server length :" + bundleInfo.getFile_length());
                }

                // Both MD5 and length must match the server values; for example, a matching MD5
                // with a different length installs nothing, but downloadId is still reset so a
                // later query can retry.
                if (bundleInfo != null && Md5Util.fileMd5(patchFile).equals(bundleInfo.getFile_md5()) && patchFile.length() == bundleInfo.getFile_length()) {
                    GatedLog.debug("onReceive", "server md5 :" + bundleInfo.getFile_md5());
                    if (isZipPatch(bundleInfo.getPatchUrl())) {
                        // A zip patch is extracted to the bundle path in the data folder, a plain
                        // patch copied there.
                        FileUtils.unzipFile(BundlePaths.patchZipPath, AssetsCopier.getInstance().getFilePath("index.android.bundle"), AssetsCopier.getInstance().getDataDir());
                    } else {
                        FileUtils.copyFile(BundlePaths.patchBundlePath, AssetsCopier.getInstance().getFilePath("index.android.bundle"), AssetsCopier.getInstance().getDataDir());
                    }
                    // Saves the patch code, the current app version and the patch info, then
                    // removes the downloaded files.
                    PreferenceUtils.putIntPref(MainActivity.getCurrentActivity(),
                            R.string.FLYAPP_PATCH_CODE,
                            patchCode);
                    PreferenceUtils.putStringPref(MainActivity.getCurrentActivity(),
                            R.string.FLYAPP_PATCH_VERSION, HttpClientUtil.getAppVersion(MainActivity.instance));
                    PreferenceUtils.putStringPref(getApplicationContext(), R.string.FLYAPP_PATCH_INFO, patchInfo);
                    FileUtils.deleteRecursive(BundlePaths.patchDir);
                    downloadId = 0;
                }
                // Reset whether or not verification passed, ending this download attempt.
                downloadId = 0;
            } catch (IOException ex) {
                // An I/O failure is logged and also frees the download slot.
                GatedLog.error("MainAcitity", ex.getMessage());
                downloadId = 0;
            }
        }
    }

    /**
     * Added in onResume and removed in onStop.
     */
    public IMEventListener imEventListener = new ImEventListener(this);

    public void showLoginConflict() {
        // Logs out of IM, then shows a tip dialog with one confirm button and no listener.
        IMModule.logout();
        DialogFactory.createTipDialog(this,
                "温馨提示",
                "您的帐号已在其它终端登录",
                "确定",
                null);
    }
}
