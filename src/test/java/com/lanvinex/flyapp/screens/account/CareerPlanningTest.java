package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseMajorInfoActivity_;
import android.widget.GridView;
import com.lanvinex.flyapp.activity.impl.SixButtonSelectActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1 the career-planning hub, C2 choosing the major. */
@RunWith(RobolectricTestRunner.class)
public class CareerPlanningTest {
    static {
        Backend.start();
    }

    @Test
    public void hubShowsTheChoicesAndOpensTheAnalysis() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putString(app, R.string.career_planing_my_major, "计算机科学与技术");
        PreferenceUtil.putInt(app, R.string.career_planing_my_major_id, 11);
        PreferenceUtil.putString(app, R.string.career_planing_my_char, "细心");
        PreferenceUtil.putString(app, R.string.career_planing_my_char_id, "3");
        Activity hub = Robolectric.buildActivity(CareerPlaningMainActivity_.class).setup().get();
        assertEquals("计算机科学与技术", ((Button) hub.findViewById(R.id.choose_major)).getText().toString());
        assertEquals("细心", ((Button) hub.findViewById(R.id.choose_char)).getText().toString());

        hub.findViewById(R.id.choose_analysis).performClick();
        Intent next = Screens.nextStarted(hub);
        assertEquals(SixButtonSelectActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getBundleExtra("mBundle").getInt("activityType"));
        assertEquals(11, next.getBundleExtra("mBundle").getInt("majorId"));
    }

    @Test
    public void choosingAMajorSavesItForTheHub() {
        Activity choose = Robolectric.buildActivity(ChooseMajorInfoActivity_.class).setup().get();
        GridView grid = choose.findViewById(R.id.major_gridview);
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        org.robolectric.Shadows.shadowOf(grid).populateItems();
        grid.getChildAt(1).findViewById(R.id.choose_major).performClick();
        choose.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(CareerPlaningMainActivity_.class.getName(), Screens.nextStarted(choose).getComponent().getClassName());
        assertEquals("软件工程", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_major));
        assertEquals(12, PreferenceUtil.getInt(RuntimeEnvironment.getApplication(), R.string.career_planing_my_major_id));
    }
}
