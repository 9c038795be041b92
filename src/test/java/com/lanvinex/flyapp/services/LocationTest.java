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
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.screens.jobs.Screens;
import com.lanvinex.flyapp.screens.me.MeScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Location (Baidu stand-in): the job-expectations page of a resume with none yet locates the device, shows the province
 * and city it resolves to and saves that city's area.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    static final server.Store STORE = Backend.start().getStore();
    /** User 1041's resume as the class found it; put back after the test. */
    static final String RESUME = server.Json.write(resumes().get("1041"));

    @SuppressWarnings("unchecked")
    static Map<String, Object> resumes() {
        synchronized (STORE) {
            return (Map<String, Object>) STORE.legacyMe.get("resumes");
        }
    }

    /** The database manager is a singleton; each test's application opens its own database. */
    @Before @After
    public void freshDatabaseManager() throws Exception {
        java.lang.reflect.Field f = com.lanvinex.flyapp.sql.DaoMasterManager.class.getDeclaredField("s_daoMasterManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void restoreResume() {
        synchronized (STORE) {
            resumes().put("1041", server.Json.parseObject(RESUME));
        }
    }

    @Test
    public void jobExpectationsSaveTheCityOfTheDevicesPosition() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        MeScreensTest.login("1041");
        SubActivity_ editor = Screens.open(Screens.fid(16));
        // The button opens the page once the resume has loaded.
        Screens.until(() -> {
            editor.findViewById(R.id.fragment_resume_job_expectations_iv_edit).performClick();
            return shadowOf(editor).peekNextStartedActivity() != null;
        });
        Activity a = Robolectric.buildActivity(SubActivity_.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ListView rows = a.findViewById(R.id.common_lv);
        Screens.until(() -> "广东深圳".equals(((CommonSelect) rows.getAdapter().getItem(0)).getName()));
        assertEquals("广东深圳", ((CommonSelect) rows.getAdapter().getItem(0)).getName());

        // Industry and post, as their pickers return them.
        shadowOf(rows).performItemClick(1);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("Industry_Id_Key", "1").putExtra("Industry_Name_Key", "互联网"));
        shadowOf(rows).performItemClick(2);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("Industry_Id_Key", "501").putExtra("Industry_Name_Key", "Java开发工程师"));
        a.findViewById(R.id.submit).performClick();
        Screens.until(a::isFinishing);
        Map<?, ?> want;
        synchronized (STORE) {
            want = (Map<?, ?>) ((Map<?, ?>) resumes().get("1041")).get("want");
        }
        assertEquals("302 深圳 广东", want.get("areaid") + " " + want.get("areaname") + " " + want.get("province"));
    }
}
