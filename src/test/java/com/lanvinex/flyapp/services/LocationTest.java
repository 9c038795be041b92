package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.CommonSelect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Location (Baidu stand-in): the job-expectations page locates the device and shows the province and city it resolves to. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    static { Backend.start(); }

    /** The database manager is a singleton; each test's application opens its own database. */
    @Before @After
    public void freshDatabaseManager() throws Exception {
        java.lang.reflect.Field f = com.lanvinex.flyapp.sql.DaoMasterManager.class.getDeclaredField("s_daoMasterManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void jobExpectationsShowTheCityOfTheDevicesPosition() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.66);
        here.setLongitude(104.08);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        Bundle page = new Bundle();
        page.putInt("FragmentID", 17);
        Activity screen = Robolectric.buildActivity(SubActivity_.class, new Intent().putExtra(SubActivity_.BUNDLE_KEY, page)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView rows = screen.findViewById(R.id.common_lv);
        assertEquals("四川省成都市", ((CommonSelect) rows.getAdapter().getItem(0)).getName());
    }
}
