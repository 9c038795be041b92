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
import android.webkit.WebView;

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

/** Jobs D3-D10 and A7: the host's React Native modules, called the way the JS bundle calls them. */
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
    public void hostCreatesEveryModuleAndViewManager() {
        start();
        RnHost host = new RnHost();
        for (String name : new String[]{"ZXRNManager", "ZXMapPOIManager", "RNAppIconModule", "RNCalendarEvents", "IdleTimerManager",
                "moviceCache", "CacheModule", "barTools", "navigationbarheight", "MiniProgramModule", "sharemodule", "loginmodule",
                "onekeyloginmodule"}) {
            assertEquals(name, host.module(name).getName());
        }
        List<String> views = new ArrayList<>();
        for (ViewManager manager : RnHost.manager().getViewManagers()) views.add(manager.getName());
        assertTrue(views.toString(), views.contains("ReactEditView") && views.contains("ImageView"));
    }

    @Test
    public void saveBase64ResolvesTheImageUriOrRejects() throws Exception {   // D3
        start();
        RnHost ok = new RnHost().listen().call("ZXRNManager", "saveBase64", "[\"" + PNG + "\"]");
        assertTrue(String.valueOf(ok.resolved), String.valueOf(ok.resolved).startsWith("content://media/"));
        RnHost bad = new RnHost().listen().call("ZXRNManager", "saveBase64", "[\"%%not base64%%\"]");
        assertEquals("-1 图片保存失败", bad.rejected);
    }

    @Test
    public void longPressOnAWebViewImageSavesIt() throws Exception {   // A7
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
    public void mapNavOpensTheAmapRouteOrAsksToInstallIt() throws Exception {   // D4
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
    }

    @Test
    public void patchStateIsReportedAndClearedOnUpdate() throws Exception {   // D5
        MainActivity activity = start();
        // What the hot update (A4) stores after a patch is applied.
        PreferenceUtils.putIntPref(activity, R.string.FLYAPP_PATCH_CODE, 12);
        PreferenceUtils.putStringPref(activity, R.string.FLYAPP_PATCH_VERSION, HttpClientUtil.getAppVersion(activity));
        PreferenceUtils.putStringPref(activity, R.string.FLYAPP_PATCH_INFO,
                "{\"id\":3,\"versioncode\":\"12\",\"versionname\":\"1.2\",\"file_md5\":\"abc\",\"file_length\":99}");

        assertEquals("12", new RnHost().call("ZXRNManager", "getPatchCode", "[]").callbacks.get(0)[0]);
        ReadableMap info = (ReadableMap) new RnHost().call("ZXRNManager", "getPatchInfo", "[]").callbacks.get(0)[0];
        assertEquals(3, info.getInt("id"));
        assertEquals("12", info.getString("versioncode"));
        assertEquals(99, info.getInt("file_length"));
        assertEquals(1, new RnHost().call("ZXRNManager", "getPatchLocalCode", "[]").callbacks.size());

        new RnHost().call("ZXRNManager", "patchUpdate", "[]");
        assertEquals("", PreferenceUtils.getStringPref(activity, R.string.FLYAPP_PATCH_INFO));
        assertTrue(new RnHost().call("ZXRNManager", "getPatchInfo", "[]").callbacks.isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void placeSearchByKeywordAndNearby() throws Exception {   // D6 (D7 shares the JS name and compiles)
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
    public void appIconSwitchesBetweenTheAliases() throws Exception {   // D8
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
    public void calendarPermissionThenEvents() throws Exception {   // D9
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

    @Test
    public void idleTimerKeepsTheScreenOnAndReleasesIt() throws Exception {   // D10
        MainActivity activity = start();
        new RnHost().call("IdleTimerManager", "setIdleTimerDisabled", "[true]");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        new RnHost().call("IdleTimerManager", "setIdleTimerDisabled", "[false]");
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
