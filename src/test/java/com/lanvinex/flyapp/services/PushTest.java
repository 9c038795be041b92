package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.push.MessageReceiver;
import com.lanvinex.flyapp.push.PushRegistry;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.BackendServer;

/** XG push (stand-in): the device registers and its token reaches the backend; a text message becomes a notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final BackendServer server = Backend.start();

    @Test
    public void registeringSendsTheTokenToTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserPreferenceUtil.putString(app, R.string.FlyApp_nUserID, "10001");
        // As the main screen does once the user's info has arrived (UserInfoCallback).
        PushRegistry.getInstance().init(app);
        PushRegistry.getInstance().setPushEnabled(true);
        String token = XGPushConfig.getToken(app);
        assertNotNull(token);
        long end = System.currentTimeMillis() + 10000;
        while (server.getStore().pushTokens.get("10001") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(token, server.getStore().pushTokens.get("10001"));
    }

    @Test
    public void textMessageShowsANotificationThatOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new MessageReceiver().onTextMessage(app, new XGPushTextMessage("面试通知", "您有一个新的面试邀请",
                "{\"nMessageID\":7,\"nType\":2,\"strTitle\":\"面试通知\"}"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1);
        assertNotNull(shown);
        assertEquals(1, UserPreferenceUtil.getInt(app, R.string.FlyApp_message_count));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        shown.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
