package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.service.UpdateAppService;
import com.lanvinex.flyapp.service.update.CheckAppVersionTask;
import com.lanvinex.flyapp.sql.DaoMasterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import server.BackendServer;

/** App update: a version check finds a newer version and prompts; "update now" starts UpdateAppService, which downloads the APK and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    static final BackendServer server = Backend.start();
    final Map<String, Object> next = new LinkedHashMap<>();
    Activity settings;

    /** The device's per-app byte counter (Robolectric reports it unsupported), which the download checks. */
    @Implements(TrafficStats.class)
    public static class DeviceCounter extends ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return getTotalRxBytes();
        }
    }

    /** The newer version's APK: a small archive holding this app's manifest; the stand-in serves it and names its md5. */
    @Before
    public void publishNewerVersion() throws Exception {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipFile res = new ZipFile("target/resources.ap_"); ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            res.getInputStream(res.getEntry("AndroidManifest.xml")).transferTo(zip);
        }
        next.put("nVersionCode", 264); next.put("strVersion", "5.6.4"); next.put("strUpdateInfo", "修复了若干问题");
        next.put("file", "flyapp-5.6.4.apk"); next.put("content", Base64.getEncoder().encodeToString(apk.toByteArray()));
        synchronized (server.getStore()) {
            server.getStore().versions.add(next);
        }
        settings = Robolectric.buildActivity(Activity.class).setup().get();
        freshDatabaseManager();
    }

    @After
    public void withdraw() throws Exception {
        synchronized (server.getStore()) {
            server.getStore().versions.remove(next); // later tests run as the current version
        }
        freshDatabaseManager();
    }

    /** The database manager is a singleton; each test's application opens its own database. */
    static void freshDatabaseManager() throws Exception {
        java.lang.reflect.Field f = DaoMasterManager.class.getDeclaredField("s_daoMasterManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    @Config(shadows = DeviceCounter.class)
    public void updateNowDownloadsTheApkAndOffersToInstallIt() throws Exception {
        // As the settings screen's "check for updates" does (MoreSettingFragment).
        Intent start = updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion());
        assertEquals("5.6.4", start.getStringExtra("code"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowTrafficStats.setTotalRxBytes(1 << 20);
        DaoMasterManager.getInstance().init(RuntimeEnvironment.getApplication()); // as the start screen does
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Base64.getDecoder().decode((String) next.get("content")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertTrue(server.getStore().log.contains("GET /download/flyapp-5.6.4.apk"));
    }

    @Test
    public void orphanCheckTaskOffersTheUpdateToo() throws Exception {
        Intent start = updateNow(() -> new com.lanvinex.flyapp.service.task.CheckAppVersionTask(settings, true).getVersionTask());
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        assertEquals("5.6.4", start.getStringExtra("code"));
    }

    /** Runs a version check, reads the prompt and taps "update now": the service start it asks for. */
    Intent updateNow(Runnable check) throws Exception {
        check.run();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertEquals("修复了若干问题", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
