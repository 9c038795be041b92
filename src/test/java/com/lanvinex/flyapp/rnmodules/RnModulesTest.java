package com.lanvinex.flyapp.rnmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.WindowManager;
import android.view.ActionMode;
import android.widget.EditText;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.lanvinex.flyapp.view.image.ImageViewmanager;
import com.lanvinex.flyapp.view.text.ReactEditViewManager;
import org.robolectric.fakes.RoboMenu;
import android.webkit.WebView;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.launch.RnHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.http.HttpClientUtil;
import app.util.PreferenceUtils;

/** The host's React Native modules, called the way the JS bundle calls them. */
@RunWith(RobolectricTestRunner.class)
public class RnModulesTest {
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void saveBase64ResolvesTheImageUriOrRejects() throws Exception {
        start();
        RnHost ok = new RnHost().listen().call("ZXRNManager", "saveBase64", "[\"" + PNG + "\"]");
        assertTrue(String.valueOf(ok.resolved), String.valueOf(ok.resolved).startsWith("content://media/"));
        RnHost bad = new RnHost().listen().call("ZXRNManager", "saveBase64", "[\"%%not base64%%\"]");
        assertEquals("-1 图片保存失败", bad.rejected);
    }

    @Test
    public void longPressOnAWebViewImageSavesIt() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        // A screen that comes to the front hands its web views' long presses to the registered handler.
        screen.pause().resume();
        WebView.HitTestResult hit = new WebView.HitTestResult();
        hit.setType(WebView.HitTestResult.IMAGE_TYPE);
        hit.setExtra(PNG);
        shadowOf(webView).setHitTestResult(hit);
        // The long press as the system hands it to the view.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("保存图片到相册", ((android.widget.TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapNavOpensTheAmapRouteOrAsksToInstallIt() throws Exception {
        MainActivity activity = start();
        new RnHost().call("ZXRNManager", "mapNav", "[\"越秀公园\", \"23.1394\", \"113.2698\"]");
        assertEquals("请下载安装高德地图APP进行导航！", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(amap);
        new RnHost().call("ZXRNManager", "mapNav", "[\"越秀公园\", \"23.1394\", \"113.2698\"]");
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?did=&dlat=23.1394&dlon=113.2698&dname=越秀公园"));

        // An address with '&' stays whole in the route, and JS awaiting the call gets its answer.
        RnHost js = new RnHost().call("ZXRNManager", "mapNav", "[\"A&B\", \"23.1394\", \"113.2698\"]");
        assertEquals("A&B", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("dname"));
        assertTrue(js.log.toString(), js.log.contains("RESOLVE null"));
    }

    @Test
    public void patchStateIsReportedAndClearedOnUpdate() throws Exception {
        MainActivity activity = start();
        // What the hot update stores after a patch is applied.
        PreferenceUtils.putIntPref(activity, R.string.FLYAPP_PATCH_CODE, 12);
        PreferenceUtils.putStringPref(activity, R.string.FLYAPP_PATCH_VERSION, HttpClientUtil.getAppVersion(activity));
        PreferenceUtils.putStringPref(activity, R.string.FLYAPP_PATCH_INFO,
                "{\"id\":3,\"versioncode\":\"12\",\"versionname\":\"1.2\",\"file_md5\":\"abc\",\"file_length\":99}");

        assertEquals("12", new RnHost().call("ZXRNManager", "getPatchCode", "[]").callbacks.get(0)[0]);
        ReadableMap info = (ReadableMap) new RnHost().call("ZXRNManager", "getPatchInfo", "[]").callbacks.get(0)[0];
        assertEquals(3, info.getInt("id"));
        assertEquals("12", info.getString("versioncode"));
        assertEquals(99, info.getInt("file_length"));
        assertEquals(12, ((ReadableMap) new RnHost().call("ZXRNManager", "getPatchLocalCode", "[]").callbacks.get(0)[0]).getInt("patchCode"));

        new RnHost().call("ZXRNManager", "patchUpdate", "[]");
        assertEquals("", PreferenceUtils.getStringPref(activity, R.string.FLYAPP_PATCH_INFO));
        assertTrue(new RnHost().call("ZXRNManager", "getPatchInfo", "[]").callbacks.isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void placeSearchByKeywordAndNearby() throws Exception {
        start();
        RnHost keyword = new RnHost().listen().call("ZXMapPOIManager", "poiSearchKeyword", "[\"公园\", \"深圳市\"]");
        await(() -> keyword.resolved != null);
        ReadableArray found = (ReadableArray) keyword.resolved;
        assertEquals(1, found.size());
        assertEquals("深圳湾公园", found.getMap(0).getString("name"));
        assertEquals("440305", found.getMap(0).getString("adcode"));
        await(() -> !keyword.events.isEmpty());
        assertEquals("EventEmitter_KeywordForRN", keyword.events.get(0)[0]);

        RnHost nearby = new RnHost().call("ZXMapPOIManager", "poiSearchNearby",
                "[{\"latitude\":23.1394, \"longitude\":113.2698, \"distance\":1000}]");
        await(() -> nearby.resolved != null);
        ReadableArray around = (ReadableArray) nearby.resolved;
        assertEquals("越秀公园", around.getMap(0).getString("name"));
        assertEquals(0, around.getMap(0).getInt("distance"));
        assertEquals("中山纪念堂", around.getMap(1).getString("name"));
        for (int i = 0; i < around.size(); i++) assertTrue(around.getMap(i).getInt("distance") <= 1000);
    }

    @Test
    public void appIconSwitchesBetweenTheAliases() throws Exception {
        MainActivity activity = start();
        PackageManager pm = activity.getPackageManager();
        ComponentName main = new ComponentName(activity, "com.lanvinex.flyapp.mainIcon");
        ComponentName change = new ComponentName(activity, "com.lanvinex.flyapp.changeIcon");
        new RnHost().call("RNAppIconModule", "changeAppIcon", "[true]");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(main));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(change));
        new RnHost().call("RNAppIconModule", "changeAppIcon", "[false]");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(main));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(change));
    }

    @Test
    public void calendarPermissionThenEvents() throws Exception {
        MainActivity activity = start();
        RnHost ask = new RnHost().call("RNCalendarEvents", "requestPermissions", "[]");
        assertNull(ask.resolved);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("authorized", ask.resolved);

        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        RnHost save = new RnHost().call("RNCalendarEvents", "saveCalendar", "[{\"title\":\"工作\", \"name\":\"fly\", \"color\":\"#FF3366\"}]");
        await(() -> save.resolved != null || save.rejected != null);
        String id = String.valueOf(save.resolved);
        RnHost find = new RnHost().call("RNCalendarEvents", "findCalendars", "[]");
        await(() -> find.resolved != null);
        ReadableMap calendar = ((ReadableArray) find.resolved).getMap(0);
        assertEquals(id, calendar.getString("id"));
        assertEquals("工作", calendar.getString("title"));
        assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, calendar.getString("type"));
        assertEquals("#FF3366", calendar.getString("color"));
        assertTrue(calendar.getBoolean("allowsModifications"));

        RnHost add = new RnHost().call("RNCalendarEvents", "saveEvent",
                "[\"面试\", {\"calendarId\":\"" + id + "\", \"startDate\":\"2026-12-20T02:00:00.000Z\", \"location\":\"天河城\"}, {}]");
        await(() -> add.resolved != null || add.rejected != null);
        RnHost event = new RnHost().call("RNCalendarEvents", "findEventById", "[\"" + add.resolved + "\"]");
        await(() -> event.resolved != null || event.rejected != null);
        ReadableMap shown = (ReadableMap) event.resolved;
        assertEquals("面试", shown.getString("title"));
        assertEquals("天河城", shown.getString("location"));

        RnHost remove = new RnHost().call("RNCalendarEvents", "removeEvent", "[\"" + add.resolved + "\", {}]");
        await(() -> remove.resolved != null);
        assertEquals(Boolean.TRUE, remove.resolved);
        RnHost dropCalendar = new RnHost().call("RNCalendarEvents", "removeCalendar", "[\"" + id + "\"]");
        await(() -> dropCalendar.resolved != null);
        assertEquals(Boolean.TRUE, dropCalendar.resolved);
        RnHost none = new RnHost().call("RNCalendarEvents", "findCalendars", "[]");
        await(() -> none.resolved != null);
        assertEquals(0, ((ReadableArray) none.resolved).size());
    }

    static ViewManager viewManager(String name) {
        for (ViewManager m : RnHost.manager().getViewManagers()) if (m.getName().equals(name)) return m;
        throw new AssertionError("no view manager " + name);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // Fresco decodes into pooled bitmaps
    public void rewriteMenuOffersItsItemAndSendsTheChoiceToJs() throws Exception {
        MainActivity activity = start();
        RnHost js = new RnHost().listen();
        ReactEditViewManager manager = (ReactEditViewManager) viewManager("ReactEditView");
        java.lang.reflect.Method create = ViewManager.class.getDeclaredMethod("createViewInstance", ThemedReactContext.class);
        create.setAccessible(true);
        EditText edit = (EditText) create.invoke(manager,
                new ThemedReactContext((ReactApplicationContext) RnHost.manager().getCurrentReactContext(), activity));
        manager.setValue(edit, "负责安卓客户端开发");
        manager.setRewriteEnabled(edit, true);
        manager.setRewriteCount(edit, 3);
        manager.setMaxLength(edit, 500);
        ActionMode.Callback menuCallback = edit.getCustomSelectionActionModeCallback();

        edit.setSelection(0, 2);   // shorter than the 4 characters a rewrite needs
        RoboMenu menu = new RoboMenu(activity);
        menuCallback.onCreateActionMode(null, menu);
        assertEquals("无法辅写(限4字以上)", menu.getItem(0).getTitle().toString());

        edit.setSelection(2, 9);
        menuCallback.onPrepareActionMode(null, menu);
        assertEquals(1, menu.size());
        assertEquals("AI辅写(3次)", menu.getItem(0).getTitle().toString());
        assertTrue(menuCallback.onActionItemClicked(null, menu.getItem(0)));
        ReadableMap chosen = (ReadableMap) js.events.get(js.events.size() - 1)[2];
        assertEquals("安卓客户端开发", chosen.getString("text"));
        assertEquals(2, chosen.getInt("start"));

        // The native image view shows a picture the backend serves (a seeded company logo), decoded by Fresco.
        String named = System.getProperty("flyapp.server");
        try {
            String logo = com.lanvinex.flyapp.launch.Backend.start().getUrl() + "/upload/logo/7.png";
            ImageViewmanager images = (ImageViewmanager) viewManager("ImageView");
            ImageView image = (ImageView) create.invoke(images,
                    new ThemedReactContext((ReactApplicationContext) RnHost.manager().getCurrentReactContext(), activity));
            images.setUrl(image, logo);
            await(() -> image.getDrawable() != null);
            assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            // This test's graphics mode runs in a sandbox of its own, with its own server: the other tests keep theirs.
            if (named != null) System.setProperty("flyapp.server", named);
        }
    }

    @Test
    public void barToolsHideAndRestoreTheStatusBarAndBarSizesAreReported() throws Exception {
        // Before any screen is up there is no activity to look at: the bar counts as not shown.
        Object[] early = new RnHost().call("navigationbarheight", "getNBarHeight", "[]").callbacks.get(0);
        MainActivity activity = start();
        new RnHost().call("barTools", "hideBar", "[]");
        await(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        new RnHost().call("barTools", "resetBar", "[]");
        await(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        android.content.res.Resources res = activity.getResources();
        int status = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(status, new RnHost().call("navigationbarheight", "getStatusBarHeight", "[]").callbacks.get(0)[0]);
        Object[] nav = new RnHost().call("navigationbarheight", "getNBarHeight", "[]").callbacks.get(0);
        assertEquals(res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android")), nav[0]);
        assertEquals(Boolean.FALSE, nav[1]);   // Robolectric's window draws no navigation bar
        assertEquals(java.util.Arrays.asList(nav), java.util.Arrays.asList(early));
    }

    @Test
    public void videoProxyUrlAndCacheClearing() throws Exception {
        MainActivity activity = start();
        Object proxy = new RnHost().call("moviceCache", "setMoviceCache", "[\"http://video.example/a.mp4\"]").callbacks.get(0)[0];
        assertTrue(String.valueOf(proxy), String.valueOf(proxy).startsWith("http://127.0.0.1:"));

        String before = (String) new RnHost().call("CacheModule", "readCacheSize", "[]").callbacks.get(0)[0];
        java.io.File cached = new java.io.File(activity.getCacheDir(), "page.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[3 * 2048]);
        String after = (String) new RnHost().call("CacheModule", "readCacheSize", "[]").callbacks.get(0)[0];
        // The size shown is the bytes on disk: 6 KB more shows as 6 KB more.
        assertEquals(before + " → " + after, 6.0, Double.parseDouble(after.replace("KB", "")) - Double.parseDouble(before.replace("KB", "")), 0.01);
        RnHost clear = new RnHost().call("CacheModule", "clearCache", "[]");
        await(() -> !clear.callbacks.isEmpty());
        assertTrue(!cached.exists());
    }

    @Test
    public void shareLoginAndMiniProgramReachTheirSdks() throws Exception {
        start();
        // WeChat is not installed: share and the mini program say so.
        assertEquals("您没有安装微信", new RnHost().call("sharemodule", "share",
                "[\"职位\", \"Android 开发\", \"\", \"\", 2, {}]").callbacks.get(0)[0]);
        new RnHost().call("MiniProgramModule", "callWXProgram", "[\"pages/index\", \"\", \"\"]");
        await(() -> "您没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RnHost share = new RnHost().call("sharemodule", "share", "[\"职位\", \"Android 开发\", \"\", \"\", 2, {}]");
        await(() -> !share.callbacks.isEmpty());
        assertEquals("分享成功", share.callbacks.get(0)[0]);

        RnHost login = new RnHost().call("loginmodule", "login", "[1]");
        await(() -> login.rejected != null || login.resolved != null);
        assertNull(login.rejected);
        assertEquals("standin-weixin", ((ReadableMap) login.resolved).getString("openid"));
        assertEquals("体验用户", ((ReadableMap) login.resolved).getString("name"));
        RnHost logout = new RnHost().call("loginmodule", "deleteOauth", "[1]");
        await(() -> logout.resolved != null);
        assertNotNull(logout.rejected, logout.resolved);
    }

    @Test
    public void coreNetworkingModuleReportsUploadAndResponse() throws Exception {
        start();
        RnHost js = new RnHost().listen();
        String url = com.lanvinex.flyapp.launch.Backend.start().getUrl() + "/api/User.getSalt";
        new RnHost().call("Networking", "sendRequest", "[\"POST\", \"" + url + "\", 5, [[\"Content-Type\", \"application/x-www-form-urlencoded\"]], "
                + "{\"string\": \"strUserName=13800000001\"}, \"text\", false, 0, false]");
        List<String> names = new ArrayList<>();
        await(() -> {
            names.clear();
            for (Object[] e : new ArrayList<>(js.events)) names.add(String.valueOf(e[0]));
            return names.contains("didCompleteNetworkResponse");
        });
        assertTrue(names.toString(), names.contains("didSendNetworkData") && names.contains("didReceiveNetworkResponse"));
        for (Object[] e : js.events) {
            if ("didReceiveNetworkData".equals(e[0])) assertTrue(((ReadableArray) e[1]).getString(1).contains("strSalt"));
        }
    }

    @Test
    public void huaweiPhoneRegistersItsPushTokenWithIm() throws Exception {
        org.robolectric.shadows.ShadowBuild.setBrand("HUAWEI");
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login("user_1001", "sig", null);
        app.bridge.AppInitializer.protocolAccepted = true;
        start();
        java.lang.reflect.Field configs = com.tencent.imsdk.v2.V2TIMOfflinePushManager.class.getDeclaredField("configs");
        configs.setAccessible(true);
        await(() -> { try { return ((java.util.Map<?, ?>) configs.get(com.tencent.imsdk.v2.V2TIMManager.getOfflinePushManager())).containsKey("user_1001"); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        com.tencent.imsdk.v2.V2TIMOfflinePushConfig config = (com.tencent.imsdk.v2.V2TIMOfflinePushConfig)
                ((java.util.Map<?, ?>) configs.get(com.tencent.imsdk.v2.V2TIMManager.getOfflinePushManager())).get("user_1001");
        assertEquals(app.tuikit.util.AppConfig.HUAWEI_PUSH_BUZID, config.getBusinessID());
        assertTrue(config.getToken().length() > 0);
        assertNotNull(com.lanvinex.flyapp.mipush.MixPushMoudle.huaweiApiClient);
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void idleTimerKeepsTheScreenOnAndReleasesIt() throws Exception {
        MainActivity activity = start();
        new RnHost().call("IdleTimerManager", "setIdleTimerDisabled", "[true]");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        new RnHost().call("IdleTimerManager", "setIdleTimerDisabled", "[false]");
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
