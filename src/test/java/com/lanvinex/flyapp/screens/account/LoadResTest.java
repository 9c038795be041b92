package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;

import com.lanvinex.flyapp.LoadResActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The dex loading screen. Its onPostExecute ends the process (System.exit), so the test runs the
 * background part itself and never lets the main looper deliver that result.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadResTest {
    @Test
    public void showsTheLaunchScreenAndRecordsTheDexInstalled() {
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Activity load = Robolectric.buildActivity(LoadResActivity.class).setup().get();
        assertNotNull(load.findViewById(R.id.flash_view));
        load.onBackPressed();
        assertFalse(load.isFinishing());

        assertEquals(1, background.size());
        background.get(0).run();
        assertEquals(MainApplication.getVersionCode(load),
                load.getSharedPreferences("dex_loader", Context.MODE_PRIVATE).getInt("installed_version", -1));
    }
}
