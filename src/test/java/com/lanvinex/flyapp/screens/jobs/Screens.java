package com.lanvinex.flyapp.screens.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvinex.flyapp.activity.base.SubActivity_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opens SubActivity_ by FragmentID the way the callers do, and reads what the screen shows. */
public final class Screens {
    private Screens() {
    }

    public static SubActivity_ open(Bundle bundle) {
        return start(bundle).get();
    }

    public static org.robolectric.android.controller.ActivityController<SubActivity_> start(Bundle bundle) {
        Intent intent = SubActivity_.intent(RuntimeEnvironment.getApplication()).bundle(bundle).get();
        org.robolectric.android.controller.ActivityController<SubActivity_> c =
                Robolectric.buildActivity(SubActivity_.class, intent).setup();
        idle(300);
        return c;
    }

    /** Runs the main looper, letting the backend answer (HTTP runs on other threads). */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Lets the main looper run until the condition holds (or 10 s of real time pass). */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Every call the backend stand-in received so far, one per line. */
    public static String serverLog() {
        server.Store store = com.lanvinex.flyapp.launch.Backend.start().getStore();
        synchronized (store.log) {
            return String.join("\n", store.log);
        }
    }

    /** The fragment SubActivity put into its container. */
    @SuppressWarnings("unchecked")
    public static <T> T fragment(SubActivity_ a) {
        return (T) a.getSupportFragmentManager().findFragmentById(com.lanvinex.flyapp.R.id.sub_content);
    }

    /** The number of data rows of a list (its headers and footers left out). */
    public static int rows(android.widget.ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Texts of the dialog shown last. */
    public static String dialogTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The names of the jobs an adapter holds, in order. */
    public static java.util.List<String> jobNames(android.widget.Adapter adapter) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof com.lanvinex.flyapp.model.Job) {
                names.add(((com.lanvinex.flyapp.model.Job) adapter.getItem(i)).getStrPositionName());
            }
        }
        return names;
    }

    public static Bundle fid(int id) {
        Bundle b = new Bundle();
        b.putInt("FragmentID", id);
        return b;
    }
}
