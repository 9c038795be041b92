package com.lanvinex.flyapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.ReadableMap;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.launch.RnHost;
import com.lanvinex.flyapp.umeng.UmengNativeModule;
import com.lanvinex.flyapp.util.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.bridge.AppInitializer;
import app.main.SplashActivity;
import app.util.PreferenceUtils;

/** The program's start, as Android and the JS bundle drive it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsBothHalves() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertTrue(app instanceof FlyApp);
        assertSame(app, MainApplication.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(AppContextHolder.getInstance().getContext());
        // No channel is written into the test APK, so the default channel is used.
        assertEquals("UMENG_CHANNEL_fly", UmengNativeModule.channel);
    }

    @Test
    public void splashOpensTheMainScreenAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.sleepTime - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensTheMainScreenOnlyOnceBackAgain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The user leaves the splash: its delay passes, nothing opens.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.sleepTime + 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back on the splash, the delay runs again.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.sleepTime + 100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenHostsReactFlyAppWithItsLaunchOptionsAndBars() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(main, MainActivity.getInstance());
        assertEquals("ReactFlyApp", main.getMainComponentName());
        // barColor(black) comes last in the chain, so both bars end up black (onPostResume styles them again).
        assertEquals(Color.BLACK, main.getWindow().getStatusBarColor());
        assertEquals(Color.BLACK, main.getWindow().getNavigationBarColor());
        assertEquals(0, main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertTrue(MainApplication.getScreenWidth() > 0);
        assertEquals(MainApplication.getScreenWidth(), FlyApp.getnScreenWidth());
    }

    @Test
    public void coldDeepLinkWaitsForJsAndWarmOneIsEmitted() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("flyapp://open?type=chat&hr_id=12&position_id=34"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();

        RnHost js = new RnHost().listen().call("ZXRNManager", "getOpenURLParams", "[]");
        ReadableMap params = (ReadableMap) js.callbacks.get(0)[0];
        assertEquals("chat", params.getString("type"));
        assertEquals("12", params.getString("hr_id"));
        assertEquals("34", params.getString("position_id"));
        // Delivered once only.
        js.call("ZXRNManager", "getOpenURLParams", "[]");
        assertEquals(1, js.callbacks.size());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("flyapp://open?type=position&position_id=56")));
        Object[] event = js.events.get(js.events.size() - 1);
        assertEquals("EventEmitter_OpenChatForRN", event[0]);
        assertEquals("56", ((ReadableMap) event[1]).getString("position_id"));
    }

    @Test
    public void acceptProtocolRunsTheDeferredStartOnceAndKeepsTheConsent() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppInitializer.protocolAccepted = false;

        RnHost js = new RnHost().call("ZXRNManager", "acceptProtocol", "[1]");
        assertEquals("1", js.resolved);
        assertTrue(AppInitializer.protocolAccepted);
        assertTrue(PreferenceUtils.getBoolPrefByKey(RuntimeEnvironment.getApplication(), AppInitializer.PROTOCOL_ACCEPTED_KEY, false));

        // Another action leaves the flag as it is and still resolves.
        AppInitializer.protocolAccepted = false;
        assertEquals("1", new RnHost().call("ZXRNManager", "acceptProtocol", "[0]").resolved);
        assertTrue(!AppInitializer.protocolAccepted);
    }
}
