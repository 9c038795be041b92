package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.link.UrlRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    static { Backend.start(); }

    /** The url:// routes (banners, web pages) open the screens they name, with their ids. */
    @Test
    public void routesOpenTheirScreens() {
        // The callers (banners, the web page bridge) route from the screen they are on.
        SubActivity_ app = Screens.open(Screens.fid(33));
        UrlRouter.openUrl(app, "url://fun.app.zun1/JobDetail?id=501");
        Intent job = shadowOf(app).getNextStartedActivity();
        Bundle b = job.getBundleExtra("bundle");
        assertEquals(24, b.getInt("FragmentID"));
        SubActivity_ a = Robolectric.buildActivity(SubActivity_.class, job).setup().get();
        TextView name = a.findViewById(R.id.tv_sub_name);
        Screens.until(() -> "Android 开发实习生".contentEquals(name.getText()));   // the layout holds a placeholder text
        assertEquals("Android 开发实习生", name.getText().toString());

        UrlRouter.openUrl(app, "url://fun.app.zun1/welfareShake?shakeid=3");
        b = shadowOf(app).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(66, b.getInt("FragmentID"));
        assertEquals(3, b.getInt("activityId"));
        UrlRouter.openUrl(app, "url://fun.app.zun1/CareerFairDetail?id=61");
        b = shadowOf(app).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(34, b.getInt("FragmentID"));
        assertEquals(61, b.getInt("nId"));
    }

    /** A web link opens in the web page screen, with the session token only on the app's own server. */
    @Test
    public void webLinkCarriesTheTokenOnlyToTheAppServer() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login();
        SubActivity_ app = Screens.open(Screens.fid(33));
        UrlRouter.openUrl(app, "https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        UrlRouter.openUrl(app, System.getProperty("flyapp.server") + "/page");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("/page?strToken=core"));
    }

    /** A link whose query also holds an empty value or a bare flag still opens by its id. */
    @Test
    public void routeKeepsItsIdBesideAnEmptyValue() {
        SubActivity_ app = Screens.open(Screens.fid(33));
        UrlRouter.openUrl(app, "url://fun.app.zun1/CareerFairDetail?from=&id=61&share");
        assertEquals(61, shadowOf(app).getNextStartedActivity().getBundleExtra("bundle").getInt("nId"));
    }
}
