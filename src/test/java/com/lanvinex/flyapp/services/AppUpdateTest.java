package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.service.UpdateAppService;
import com.lanvinex.flyapp.service.update.CheckAppVersionTask;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.FileDownDao;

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
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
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
    int logged = server.getStore().log.size();

    /**
     * The device's per-app byte counter (Robolectric reports it unsupported), which the download checks after each
     * chunk it reads. Armed (open != null), the download thread waits at its second chunk, the first one written,
     * until the test opens it: the test-side throttle that lands a pause mid-download.
     */
    @Implements(TrafficStats.class)
    public static class DeviceCounter extends ShadowTrafficStats {
        static CountDownLatch held, open;
        static Thread downloading;
        static final AtomicInteger checks = new AtomicInteger();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            if (open != null && checks.incrementAndGet() == 2) {
                downloading = Thread.currentThread();
                held.countDown();
                try {
                    open.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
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
            byte[] filler = new byte[1 << 14]; // several chunks of the download's 4 KB reads
            new Random(1).nextBytes(filler);
            zip.putNextEntry(new ZipEntry("assets/filler"));
            zip.write(filler);
        }
        next.put("nVersionCode", 264); next.put("strVersion", "5.6.4"); next.put("strUpdateInfo", "修复了若干问题");
        next.put("file", "flyapp-5.6.4.apk"); next.put("content", Base64.getEncoder().encodeToString(apk.toByteArray()));
        synchronized (server.getStore()) {
            server.getStore().versions.add(next);
        }
        settings = Robolectric.buildActivity(Activity.class).setup().get();
        freshDatabaseManager();
        DeviceCounter.held = new CountDownLatch(1);
        DeviceCounter.open = null;
        DeviceCounter.checks.set(0);
    }

    @After
    public void withdraw() throws Exception {
        if (DeviceCounter.open != null) DeviceCounter.open.countDown();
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
        download(start);
        assertInstallOffered();
        assertTrue(server.getStore().log.contains("GET /download/flyapp-5.6.4.apk bytes=0-" + (apk().length - 1)));
    }

    @Test
    @Config(shadows = DeviceCounter.class)
    public void notificationButtonPausesTheDownloadAndResumesItFromTheWrittenOffset() throws Exception {
        DeviceCounter.open = new CountDownLatch(1);
        download(updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion()));
        assertTrue(DeviceCounter.held.await(20, TimeUnit.SECONDS)); // the first chunk written, the second read
        tapDownloadButton(); // pause
        DeviceCounter.open.countDown();
        DeviceCounter.downloading.join(20000);
        assertFalse(DeviceCounter.downloading.isAlive());
        tapDownloadButton(); // resume
        assertInstallOffered();
        assertResumedMidFile();
    }

    @Test
    @Config(shadows = DeviceCounter.class)
    public void downloadCutByANetworkLossResumesWhenTheNetworkReturns() throws Exception {
        DeviceCounter.open = new CountDownLatch(1);
        download(updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion()));
        assertTrue(DeviceCounter.held.await(20, TimeUnit.SECONDS));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, offline(ConnectivityManager.TYPE_MOBILE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, offline(ConnectivityManager.TYPE_WIFI)); // the phone's Wi-Fi, off
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        DeviceCounter.open.countDown();
        DeviceCounter.downloading.join(20000);
        assertFalse(DeviceCounter.downloading.isAlive());
        network.setActiveNetworkInfo(mobile);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertInstallOffered();
        assertResumedMidFile();
    }

    @Test
    @Config(shadows = DeviceCounter.class)
    public void apkNotMatchingItsMd5ShowsTheErrorAndOffersNoInstall() throws Exception {
        Intent start = updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion());
        byte[] other = apk();
        other[other.length / 2] ^= 1; // the served file is no longer the one whose md5 the check named
        synchronized (server.getStore()) {
            next.put("content", Base64.getEncoder().encodeToString(other));
        }
        download(start);
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String error = settings.getString(R.string.download_error_download_again);
        until(() -> shadowOf(notices).getNotification(0) != null
                && error.equals(String.valueOf(shadowOf(notices).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals(error, String.valueOf(shadowOf(notices).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void downloadWithoutExternalStorageShowsTheErrorAndStops() throws Exception {
        Intent start = updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED); // no SD card to write the APK to
        DaoMasterManager.getInstance().init(RuntimeEnvironment.getApplication()); // as the start screen does
        UpdateAppService service = Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1).get();
        until(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(settings.getString(R.string.download_error_download_again), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    @Config(shadows = DeviceCounter.class)
    public void installingTheNewVersionRemovesThePausedDownloadsRecord() throws Exception {
        DeviceCounter.open = new CountDownLatch(1);
        download(updateNow(() -> new CheckAppVersionTask(settings, true).checkVersion()));
        assertTrue(DeviceCounter.held.await(20, TimeUnit.SECONDS));
        tapDownloadButton(); // pause
        DeviceCounter.open.countDown();
        DeviceCounter.downloading.join(20000);
        FileDownDao records = DaoMasterManager.getInstance().getDaoSession().getFileDownDao();
        assertEquals(1, records.loadAll().size());
        // The new version is installed over this one (from wherever the user got it).
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + settings.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(records.loadAll().isEmpty());
    }

    static NetworkInfo offline(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED);
    }

    byte[] apk() {
        return Base64.getDecoder().decode((String) next.get("content"));
    }

    /** Starts the service as "update now" does, on a device with storage and traffic. */
    void download(Intent start) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowTrafficStats.setTotalRxBytes(1 << 20);
        DaoMasterManager.getInstance().init(RuntimeEnvironment.getApplication()); // as the start screen does
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
    }

    void assertInstallOffered() throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    /** The second request asked for the rest of the file from the offset the first had written. */
    void assertResumedMidFile() {
        List<String> asked;
        synchronized (server.getStore().log) {
            asked = new ArrayList<>(server.getStore().log.subList(logged, server.getStore().log.size()));
        }
        asked.removeIf(line -> !line.startsWith("GET /download/flyapp-5.6.4.apk"));
        assertEquals("GET /download/flyapp-5.6.4.apk bytes=0-" + (apk().length - 1), asked.get(0));
        long from = Long.parseLong(asked.get(1).replaceAll(".*bytes=(\\d+)-.*", "$1"));
        assertTrue(asked.get(1), from > 0 && from < apk().length && asked.get(1).endsWith("-" + (apk().length - 1)));
        assertEquals(2, asked.size());
    }

    /** Taps the pause/resume button of the download's notification. */
    void tapDownloadButton() {
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        View button = shown.contentView.apply(settings, new FrameLayout(settings)).findViewById(R.id.download_btn);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
