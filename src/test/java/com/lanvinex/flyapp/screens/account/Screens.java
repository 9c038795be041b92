package com.lanvinex.flyapp.screens.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the main looper and the app's background threads run until something shows. */
public final class Screens {
    private Screens() {
    }

    public static void waitFor(BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 30000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                String calls = String.valueOf(com.lanvinex.flyapp.launch.Backend.start().getStore().log);
                throw new AssertionError("timed out; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                        + "; last calls " + calls.substring(Math.max(0, calls.length() - 800)));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Singletons that keep the context of an earlier test's application start again. */
    public static void freshSingletons() {
        try {
            for (Class<?> c : new Class<?>[]{com.lanvinex.flyapp.sql.DaoMasterManager.class,
                    com.lanvinex.flyapp.util.AppLaunchGuideContext.class}) {
                java.lang.reflect.Field f = c.getDeclaredField(c == com.lanvinex.flyapp.sql.DaoMasterManager.class
                        ? "s_daoMasterManager" : "instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
