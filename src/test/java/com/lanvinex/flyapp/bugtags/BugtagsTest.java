package com.lanvinex.flyapp.bugtags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.BugtagsService;
import com.bugtags.library.agent.instrumentation.TransactionState;
import com.bugtags.library.agent.instrumentation.okhttp2.OkHttp2TransactionStateUtil;
import com.bugtags.library.obfuscated.CrashHandler;
import com.bugtags.library.obfuscated.JsonObject;
import com.bugtags.library.obfuscated.JsonStreamWriter;
import com.bugtags.library.obfuscated.ScreenshotHelper;
import com.bugtags.library.obfuscated.SdkConfig;
import com.bugtags.library.obfuscated.StoragePaths;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import server.BackendServer;

/** The in-tree Bugtags library, started by FlyApp.onCreate in an Alpha build (flyapp_en_ZZ.properties). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rZZ")
public class BugtagsTest {
    static BackendServer server;

    /** Runs before the first test's application starts (static initializers run only after it). */
    @BeforeClass
    public static void pointBugtagsAtTheBackend() {
        server = Backend.start();
        System.setProperty(Bugtags.HOST_PROPERTY, server.getUrl());
    }

    /** Bugtags.start runs once per process; each test's application starts it anew. */
    @After
    public void forgetStart() throws Exception {
        java.lang.reflect.Field started = Bugtags.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(null, false);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean called(String prefix) {
        synchronized (server.getStore().log) {
            for (String call : server.getStore().log) {
                if (call.startsWith(prefix)) return true;
            }
        }
        return false;
    }

    /** The floating report button as BugtagsService shows it after the SDK's start request. */
    static ViewGroup startFloatingButton() {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BugtagsService.class.getName(), request.getComponent().getClassName());
        BugtagsService service = Robolectric.buildService(BugtagsService.class, request).create().startCommand(0, 1).get();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(next, 0, 2);
        }
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return (ViewGroup) views.get(views.size() - 1);
    }

    /** The login screen (a BaseUMActivity), then the report item of the floating button: screenshot → report screen → filled in and sent. */
    static void reportFrom(String text) {
        Activity host = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        waitFor(SdkConfig::isInvokeFlag); // the server's init answer allows anonymous reports
        ShadowSettings.setCanDrawOverlays(true);
        ViewGroup panel = startFloatingButton();
        View fab = panel.getChildAt(1);
        assertEquals(View.VISIBLE, fab.getVisibility());
        tap(fab, 10, 10);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(BugtagsActivity.class.getName(), report.getComponent().getClassName());
        BugtagsActivity screen = Robolectric.buildActivity(BugtagsActivity.class, report).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.findViewById(android.R.id.content);
        ImageView shot = find(root, ImageView.class);
        assertTrue("screenshot shown", shot.getDrawable() != null);
        tap(shot, 40, 60);
        find(root, EditText.class).setText(text);
        List<Button> buttons = new ArrayList<>();
        collect(root, Button.class, buttons);
        buttons.get(buttons.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    static <T extends View> T find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out.get(0);
    }

    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    static Map<String, Object> issueWith(String text) {
        synchronized (server.getStore()) {
            for (Map<String, Object> issue : server.getStore().bugtagsIssues) {
                if (String.valueOf(issue).contains(text)) return issue;
            }
        }
        return null;
    }

    @Test
    public void e1_alphaBuildStartsBugtagsWithTrackingOff() {
        assertEquals("YOUR_BUGTAGS_APP_KEY", SdkConfig.getAppKey());
        assertFalse(SdkConfig.isTrackingCrashLog() || SdkConfig.isTrackingConsoleLog() || SdkConfig.isTrackingUserSteps());
        waitFor(() -> called("GET /api/init"));
        assertEquals(2, SdkConfig.getInvokeEventType());
    }

    @Test
    public void e2e3_reportIsAnnotatedFilledInAndSent() {
        reportFrom("Salary filter ignores the city");
        waitFor(() -> issueWith("Salary filter ignores the city") != null);
        assertTrue(called("POST /api/files/upload"));
        assertTrue(String.valueOf(issueWith("Salary filter ignores the city")).contains("files/"));
    }

    @Test
    public void e3e4_reportMadeOfflineIsKeptAndSentWhenTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        reportFrom("Offline report");
        waitFor(() -> new File(StoragePaths.getIssueDir()).listFiles().length > 0);
        assertNull(issueWith("Offline report"));
        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> issueWith("Offline report") != null);
    }

    @Test
    public void e5_stepsGoWithTheNextReportWhileCrashAndConsoleCaptureStayOff() {
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        reportFrom("Steps report");
        waitFor(() -> issueWith("Steps report") != null);
        String issue = String.valueOf(issueWith("Steps report"));
        assertTrue(issue, issue.contains(LoginActivity_.class.getName() + ": onResumed"));
        assertTrue(issue, issue.contains("console_log=,"));
    }

    @Test
    public void uploadOnlyViaWiFiSurvivesTheOptionsJson() throws IOException {
        BugtagsOptions restored = new BugtagsOptions();
        restored.parse(JsonObject.parse(JsonStreamWriter.toJsonString(new BugtagsOptions.Builder().uploadDataOnlyViaWiFi(true).build())));
        assertTrue(restored.isUploadDataOnlyViaWiFi());
    }

    @Test
    public void screenshotIsTakenFromTheWindowOnceGlFramesStop() {
        ScreenshotHelper.onDrawFrame((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null));
        Activity host = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        List<String> shots = new ArrayList<>();
        ScreenshotHelper.takeScreenshot(host, shots::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shots.size());
        assertTrue(new File(shots.get(0)).exists());
    }

    static Response response(ResponseBody body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/jobs").build())
                .protocol(Protocol.HTTP_1_1).code(200).body(body).build();
    }

    @Test
    public void networkLogHandsOnTheServersBytes() throws IOException {
        byte[] bytes = "Café jobs".getBytes(StandardCharsets.UTF_16);
        Response logged = OkHttp2TransactionStateUtil.inspectAndInstrumentResponse(new TransactionState(),
                response(ResponseBody.create(MediaType.parse("text/plain; charset=utf-16"), bytes)));
        assertArrayEquals(bytes, logged.body().bytes());
    }

    @Test
    public void networkLogHandsOnTheServersReadError() throws IOException {
        Buffer cut = new Buffer().writeUtf8("{\"list\":");
        Response logged = OkHttp2TransactionStateUtil.inspectAndInstrumentResponse(new TransactionState(),
                response(ResponseBody.create(MediaType.parse("application/json"), -1, Okio.buffer(new ForwardingSource(cut) {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n == -1) throw new IOException("connection reset");
                        return n;
                    }
                }))));
        try {
            logged.body().string();
            fail("read error lost");
        } catch (IOException e) {
            assertEquals("connection reset", e.getMessage());
        }
    }
}
