package com.lanvinex.flyapp.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of a start: started by {@link AppLauncher}; its name does not end in Test, so surefire skips it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("flyapp.args", "").trim().split("\\s+", 3);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APPLICATION: " + app.getClass().getName());
        Intent intent;
        if (args.length >= 2 && args[0].equals("module")) {
            // As the JS bundle does once the main screen is up: call a native module method by its JS name.
            printScreen(followStarts(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
            String[] name = args[1].split("\\.", 2);
            RnHost host = new RnHost().listen().call(name[0], name[1], args.length == 3 ? args[2] : "[]");
            for (String line : host.log) System.out.println(line);
            return;
        }
        if (args.length >= 2 && args[0].equals("activity")) {
            intent = new Intent(app, Class.forName(args[1]));
            if (args.length == 3) intent.putExtras(extras(new JSONObject(args[2])));
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest declares no launcher activity");
        }
        Activity shown = followStarts(app, intent);
        printScreen(shown);
    }

    /** Starts the activity, lets the main looper run, and starts what it starts, as Android would. */
    static Activity followStarts(Application app, Intent intent) throws Exception {
        Activity current = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            // A launcher alias starts its target activity.
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            String name = info != null && info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : intent.getComponent().getClassName();
            intent.setClassName(app, name);
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            System.out.println("START: " + cls.getName());
            current = Robolectric.buildActivity(cls, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return current;
    }

    static Bundle extras(JSONObject json) throws Exception {
        Bundle b = new Bundle();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = json.get(k);
            if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof Double) b.putDouble(k, (Double) v);
            else if (v instanceof JSONObject) b.putBundle(k, extras((JSONObject) v));
            else b.putString(k, String.valueOf(v));
        }
        return b;
    }

    static void printScreen(Activity activity) throws Exception {
        // Replies and pictures arrive on other threads in real time: let them reach the screen first.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("SCREEN: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String t : texts) System.out.println("TEXT: " + t);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The first draw starts the pictures' fade-in; the second, a second later, shows them.
        root.draw(new Canvas(bmp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bmp));
        File out = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
    }

    static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), texts);
        }
    }
}
