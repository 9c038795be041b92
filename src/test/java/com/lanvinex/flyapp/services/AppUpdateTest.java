package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.service.UpdateAppService;
import com.lanvinex.flyapp.service.update.CheckAppVersionTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendServer;

/** App update: the settings' version check finds a newer version, prompts, and "update now" starts UpdateAppService. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    static final BackendServer server = Backend.start();

    @Test
    public void newerVersionIsOfferedAndUpdateNowStartsTheDownloadService() throws Exception {
        Map<String, Object> next = new LinkedHashMap<>();
        next.put("nVersionCode", 264); next.put("strVersion", "5.6.4"); next.put("strUpdateInfo", "修复了若干问题");
        next.put("file", "flyapp-5.6.4.apk"); next.put("strMD5", ""); next.put("strFileSize", "0");
        synchronized (server.getStore()) {
            server.getStore().versions.add(next);
        }
        try {
            offerAndStart();
        } finally {
            synchronized (server.getStore()) {
                server.getStore().versions.remove(next); // later tests run as the current version
            }
        }
    }

    void offerAndStart() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // As the settings screen's "check for updates" does (MoreSettingFragment).
        new CheckAppVersionTask(settings, true).checkVersion();
        long end = System.currentTimeMillis() + 10000;
        AlertDialog prompt;
        while ((prompt = ShadowAlertDialog.getLatestAlertDialog()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(prompt);
        assertEquals("修复了若干问题", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        assertEquals("5.6.4", start.getStringExtra("code"));
    }
}
