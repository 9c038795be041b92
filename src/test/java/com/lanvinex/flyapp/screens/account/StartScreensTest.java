package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.GuideActivity_;
import com.lanvinex.flyapp.activity.impl.LoadingActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.activity.impl.PreviewActivity_;
import com.lanvinex.flyapp.activity.impl.RegisterGetCodeActivity_;
import android.support.v4.view.ViewPager;
import com.lanvinex.flyapp.app.FlyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The legacy start-up screens. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @org.junit.Before
    public void freshSingletons() {
        Screens.freshSingletons();
    }

    /** LoadingActivity decides on a background thread, so this waits real time too. */
    static Intent next(Activity a) {
        return Screens.nextStarted(a);
    }

    @Test
    public void loadingRoutesByItsSavedState() {
        Context app = RuntimeEnvironment.getApplication();
        // Guide images still to show → guide.
        Activity loading = Robolectric.buildActivity(LoadingActivity_.class).setup().get();
        assertEquals(GuideActivity_.class.getName(), next(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());

        // Guide seen, nobody logged in → login.
        app.getSharedPreferences(app.getString(R.string.launch_guide), Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.guide_images_state) + FlyApp.getVersionCode(app), false).commit();
        loading = Robolectric.buildActivity(LoadingActivity_.class).setup().get();
        assertEquals(LoginActivity_.class.getName(), next(loading).getComponent().getClassName());
    }

    @Test
    public void guideShowsItsPagesAndTheLastEntersLogin() {
        Activity guide = Robolectric.buildActivity(GuideActivity_.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.bt_guide).performClick();
        assertEquals(LoginActivity_.class.getName(), next(guide).getComponent().getClassName());
    }

    @Test
    public void previewOpensLoginOrRegister() {
        Activity preview = Robolectric.buildActivity(PreviewActivity_.class).setup().get();
        preview.findViewById(R.id.act_pre_tv_login).performClick();
        assertEquals(LoginActivity_.class.getName(), next(preview).getComponent().getClassName());
        preview.findViewById(R.id.act_pre_tv_register).performClick();
        assertEquals(RegisterGetCodeActivity_.class.getName(), next(preview).getComponent().getClassName());
    }
}
